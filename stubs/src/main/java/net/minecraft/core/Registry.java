// Stand-in for Minecraft's Registry: values by identifier.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class Registry<T> {
    private final Map<Identifier, T> values = new LinkedHashMap<>();

    public static <V, T extends V> T register(Registry<V> registry, Identifier identifier, T value) {
        // A duplicate identifier silently replaces the value; Minecraft's registry throws instead.
        registry.values.put(identifier, value);
        return value;
    }

    public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        return register(registry, key.identifier(), value);
    }

    public T getValue(Identifier identifier) {
        return values.get(identifier);
    }

    public Set<Identifier> keySet() {
        return values.keySet();
    }
}
