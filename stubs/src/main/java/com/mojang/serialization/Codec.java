// Stand-in for DataFixerUpper's Codec: reads back what a ValueOutput kept.
package com.mojang.serialization;

import java.util.List;

public interface Codec<A> {
    Codec<String> STRING = String.class::cast;

    A parse(Object value);

    default Codec<List<A>> listOf() {
        return value -> ((List<?>) value).stream().map(this::parse).toList();
    }
}
