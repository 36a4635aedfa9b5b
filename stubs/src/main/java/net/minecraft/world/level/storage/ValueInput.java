// Stand-in for Minecraft's ValueInput: reads back what a ValueOutput kept.
package net.minecraft.world.level.storage;

import java.util.Map;
import java.util.Optional;

import com.mojang.serialization.Codec;

public class ValueInput {
    private final Map<String, Object> values;

    public ValueInput(ValueOutput written) {
        values = written.values;
    }

    public <T> Optional<T> read(String name, Codec<T> codec) {
        return Optional.ofNullable(values.get(name)).map(codec::parse);
    }
}
