// Stand-in for Minecraft's ValueOutput: keeps what is written, by name.
package net.minecraft.world.level.storage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.serialization.Codec;

public class ValueOutput {
    final Map<String, Object> values = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> TypedOutputList<T> list(String name, Codec<T> codec) {
        // Keeps raw values, ignoring the codec Minecraft encodes with.
        return ((List<T>) values.computeIfAbsent(name, key -> new ArrayList<T>()))::add;
    }

    public interface TypedOutputList<T> {
        void add(T value);
    }
}
