// Stand-in for Mixin's @At: HEAD, RETURN or TAIL.
package org.spongepowered.asm.mixin.injection;

public @interface At {
    /**
     * Only value here; Mixin's At also has target and ordinal.
     */
    String value();
}
