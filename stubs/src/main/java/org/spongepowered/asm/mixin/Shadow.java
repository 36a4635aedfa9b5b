// Stand-in for Mixin's @Shadow (class retention).
package org.spongepowered.asm.mixin;

public @interface Shadow {
}
