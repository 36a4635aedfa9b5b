// Stand-in for Mixin's @Unique (class retention).
package org.spongepowered.asm.mixin;

public @interface Unique {
}
