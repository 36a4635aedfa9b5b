// Stand-in for Minecraft's IdMapper: only what this mod uses.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

public class IdMapper<T> {
    private final Map<T, Integer> ids = new HashMap<>();

    public void add(T value) {
        ids.put(value, ids.size());
    }

    public int getId(T value) {
        return ids.getOrDefault(value, -1);
    }
}
