// Stand-in for Mixin's @Final (class retention).
package org.spongepowered.asm.mixin;

public @interface Final {
}
