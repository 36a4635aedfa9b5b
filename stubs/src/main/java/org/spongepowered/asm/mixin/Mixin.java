// Stand-in for Mixin's @Mixin (class retention, the default).
package org.spongepowered.asm.mixin;

public @interface Mixin {
    /**
     * Required here, whereas Mixin's value() defaults to empty.
     */
    Class<?>[] value();
}
