// Stand-in for Minecraft's Items: only the vanilla items this mod names.
package net.minecraft.world.item;

public class Items {
    public static final Item BUCKET = new BucketItem(new Item.Properties().stacksTo(16));
    public static final Item GLASS_BOTTLE = new Item(new Item.Properties());
}
