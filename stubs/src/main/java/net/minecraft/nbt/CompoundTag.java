// Stand-in for Minecraft's CompoundTag: named int values only.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class CompoundTag {
    private final Map<String, Integer> ints = new HashMap<>();

    public Optional<Integer> getInt(String key) {
        return Optional.ofNullable(ints.get(key));
    }

    public void putInt(String key, int value) {
        ints.put(key, value);
    }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        copy.ints.putAll(ints);
        return copy;
    }
}
