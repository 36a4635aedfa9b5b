/*
 * Drives the mod end to end against the stubbed server. Each test calls Main.start, which runs the
 * mod's main entrypoints only on its first call in the JVM and then returns a new server, and
 * places a fresh ServerPlayer in that server's overworld. Registries stay global across tests,
 * while levels, players and their death records are new each time. Helpers call finishUsingItem or
 * BucketItem.use directly, read effects as amplifier/duration strings and round-trip a player
 * through save data, so the tests check results without any use animation.
 */
package com.dratadex.eternalfoodking;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dratadex.eternalfoodking.Item.SpringAutumnSausage;
import com.dratadex.eternalfoodking.Item.WildDogMilk;
import com.dratadex.eternalfoodking.imixin.IDiedPlayerRecord;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.wolf.Wolf;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ShulkerBoxBlock;
import net.minecraft.world.level.block.entity.ShulkerBoxBlockEntity;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EternalfoodkingTest {
    /**
     * Minecraft's bucket item; the unqualified Items and Blocks used below are the mod's own
     * classes in this package.
     */
    private static final BucketItem BUCKET = (BucketItem) net.minecraft.world.item.Items.BUCKET;
    /**
     * Expected records from dieTwice, oldest first: the Nether spot (10.7, 70, -20.2) floors to x
     * 10, z -21, and each line is the level id, a space and the BlockPos text.
     */
    private static final List<String> TWO_DEATHS = List.of("minecraft:the_nether BlockPos[x=10, y=70, z=-21]", "minecraft:overworld BlockPos[x=3, y=64, z=5]");
    private MinecraftServer server;
    private ServerPlayer player;

    @BeforeEach
    void start() throws Exception {
        server = Main.start();
        player = new ServerPlayer(server.overworld());
    }

    @Test
    void loadingRegistersTheItemsAndBoxesAndAddsEachBoxStateOnce() {
        for (String name : List.of("dog_milk_bucket", "chrysanthemum_tea", "echo_steak", "spring_autumn_sausage",
                "sterilized_dog_milk_bucket", "wild_dog_milk_bucket", "spatial_upgrade_smithing_template")) {
            // Only presence is checked, and a missing name fails with that name as the message.
            assertTrue(BuiltInRegistries.ITEM.getValue(Eternalfoodking.id(name)) != null, name);
        }
        List<Integer> stateIds = boxStateIds();
        // 16 dye colours times 6 states per box block gives 96; a smaller set would mean two
        // states share an id.
        assertEquals(16 * 6, new HashSet<>(stateIds).size());
        // IdMapper.getId gives -1 for a state that was never added.
        assertTrue(!stateIds.contains(-1));
        // A second initialization must not add the states again, because IdMapper.add would give
        // an already known state the next free id and change the list compared below.
        new Eternalfoodking().onInitialize();
        assertEquals(stateIds, boxStateIds());
    }

    private static List<Integer> boxStateIds() {
        List<Integer> ids = new ArrayList<>();
        for (DyeColor color : DyeColor.values()) {
            // The cast means a box name registered as a plain item fails here with
            // ClassCastException.
            BlockItem item = (BlockItem) BuiltInRegistries.ITEM.getValue(Eternalfoodking.id(color.getName() + "_space_shulker_box"));
            // The item must place the very block registered under the same name, and that block
            // must be in SPACE_SHULKER_BOXES.
            assertSame(item.getBlock(), BuiltInRegistries.BLOCK.getValue(Eternalfoodking.id(color.getName() + "_space_shulker_box")));
            assertTrue(Blocks.SPACE_SHULKER_BOXES.contains(item.getBlock()));
            item.getBlock().getStateDefinition().getPossibleStates().forEach(state -> ids.add(Block.BLOCK_STATE_REGISTRY.getId(state)));
        }
        return ids;
    }

    /**
     * Calls finishUsingItem directly, skipping the use duration, and returns what the hand would
     * hold afterwards.
     */
    private ItemStack eat(ItemStack stack) {
        return stack.getItem().finishUsingItem(stack, player.level(), player);
    }

    private String effect(MobEffect effect) {
        // Throws NullPointerException when the player lacks the effect, since
        // LivingEntity.getEffect then gives null.
        return player.getEffect(effect).getAmplifier() + "/" + player.getEffect(effect).getDuration();
    }

    private static String tooltip(ItemStack stack) {
        List<String> lines = new ArrayList<>();
        // Context, display and flag are passed as null, so only the first line is read, and an
        // item that writes no line fails with IndexOutOfBoundsException.
        stack.getItem().appendHoverText(stack, null, null, line -> lines.add(line.getString()), null);
        return lines.get(0);
    }

    @Test
    void theFoodsGiveTheirEffectAndLeaveTheirContainer() {
        // The milk leaves an empty bucket and gives Regeneration at amplifier 4 for 100 ticks, 5
        // seconds at 20 ticks per second.
        assertSame(BUCKET, eat(new ItemStack(Items.DOG_MILK_BUCKET)).getItem());
        assertEquals("4/100", effect(MobEffects.REGENERATION));
        // Tea leaves a glass bottle and gives Strength at amplifier 9 for 200 ticks; the steak
        // leaves nothing and gives Darkness at amplifier 0 for 60 ticks.
        assertSame(net.minecraft.world.item.Items.GLASS_BOTTLE, eat(new ItemStack(Items.CHRYSANTHEMUM_TEA)).getItem());
        assertEquals("9/200", effect(MobEffects.STRENGTH));
        assertTrue(eat(new ItemStack(Items.ECHO_STEAK)).isEmpty());
        assertEquals("0/60", effect(MobEffects.DARKNESS));
    }

    @Test
    void wildDogMilkLastsByItsCountAndIsKeptOnlyInCreative() {
        ItemStack milk = new ItemStack(Items.WILD_DOG_MILK_BUCKET);
        // A new bucket's first tooltip line states 1000ml.
        assertEquals("净含量: 1000ml", tooltip(milk));
        // With count 3 in creative, the stack comes back holding one item, and each of the three
        // effects is at amplifier 254 for 600 ticks, or 30 seconds.
        WildDogMilk.setCount(milk, 3);
        player.setGameMode(GameType.CREATIVE);
        assertEquals(1, eat(milk).getCount());
        for (MobEffect effect : List.of(MobEffects.HEALTH_BOOST, MobEffects.RESISTANCE, MobEffects.REGENERATION)) {
            assertEquals("254/600", effect(effect));
        }
        // The same stack in survival is used up to empty.
        player.setGameMode(GameType.SURVIVAL);
        assertTrue(eat(milk).isEmpty());
    }

    /**
     * ServerPlayer.die has an empty body here, so any death record must come from code that runs
     * when die is called.
     */
    private void dieTwice() {
        player.teleportTo(server.getLevel(Level.NETHER), 10.7, 70, -20.2, Set.of(), 0, 0, false);
        player.die(null);
        player.teleportTo(server.overworld(), 3, 64, 5, Set.of(), 0, 0, false);
        player.die(null);
    }

    private static List<String> records(ServerPlayer player) {
        // Each record becomes its level id, a space and the BlockPos text, so the result compares
        // directly with TWO_DEATHS.
        return ((IDiedPlayerRecord) player).getDiedRecord().stream().map(record -> record.getLevel() + " " + record.getPos()).toList();
    }

    private ServerPlayer saveAndLoad() {
        // Writes the player's extra save data and reads it into a new overworld player, so only
        // what the save data carries survives.
        ValueOutput output = new ValueOutput();
        player.addAdditionalSaveData(output);
        ServerPlayer loaded = new ServerPlayer(server.overworld());
        loaded.readAdditionalSaveData(new ValueInput(output));
        return loaded;
    }

    @Test
    void deathsAreRecordedOldestFirstAndKeptOnRespawnAndInSaveData() {
        dieTwice();
        assertEquals(TWO_DEATHS, records(player));
        // PlayerList.respawn returns a brand-new player, so the records must be carried over to it
        // for this assertion to hold.
        assertEquals(TWO_DEATHS, records(server.getPlayerList().respawn(player, false, Entity.RemovalReason.KILLED)));
        assertEquals(TWO_DEATHS, records(saveAndLoad()));
    }

    @Test
    void onlyTheFirstHundredSavedRecordsLoad() {
        // Adds 150 records, x 0 to 149, directly through the record interface.
        for (int x = 0; x < 150; x++) {
            ((IDiedPlayerRecord) player).addDiedRecord(new PlayerDiedRecord("minecraft:overworld", new BlockPos(x, -64, -x)));
        }
        // After a reload only the oldest 100, x 0 to 99, are expected.
        assertEquals(records(player).subList(0, 100), records(saveAndLoad()));
    }

    @Test
    void theSausageTakesThePlayerToTheNewestDeathOncePerUse() {
        dieTwice();
        ItemStack sausage = new ItemStack(Items.SPRING_AUTUMN_SAUSAGE);
        // Two uses: the first lands on the newest death, overworld block (3, 64, 5), centred to
        // 3.5, 64, 5.5.
        SpringAutumnSausage.setUses(sausage, 2);
        assertEquals("剩余使用次数: 2", tooltip(sausage));
        sausage = eat(sausage);
        assertSame(server.overworld(), player.level());
        assertEquals(new Vec3(3.5, 64, 5.5), player.position());
        // The second use empties the stack and lands on the older Nether block (10, 70, -21),
        // centred to 10.5, 70, -20.5.
        assertTrue(eat(sausage).isEmpty());
        assertSame(server.getLevel(Level.NETHER), player.level());
        assertEquals(new Vec3(10.5, 70, -20.5), player.position());
    }

    @Test
    void theSausageOnlyWarnsWithoutRecordAndFallsBackToTheOverworld() {
        player.teleportTo(server.getLevel(Level.NETHER), 0, 64, 0, Set.of(), 0, 0, false);
        ItemStack sausage = new ItemStack(Items.SPRING_AUTUMN_SAUSAGE);
        SpringAutumnSausage.setUses(sausage, 1);
        // With no record, the same stack object comes back unspent and only an overlay warning is
        // shown.
        assertSame(sausage, eat(sausage));
        assertEquals("你没有死亡记录，无法逆转时间！", player.overlayMessage.getString());

        ((IDiedPlayerRecord) player).addDiedRecord(new PlayerDiedRecord("minecraft:the_moon", new BlockPos(1, 2, 3)));
        // An unknown dimension id falls back to the overworld at the centre of block (1, 2, 3),
        // with a different overlay message.
        eat(sausage);
        assertSame(server.overworld(), player.level());
        assertEquals(new Vec3(1.5, 2, 3.5), player.position());
        assertEquals("维度记录异常，采用主世界作为默认值", player.overlayMessage.getString());
    }

    private InteractionResult useBuckets(int count) {
        // Puts count buckets in the main hand and calls BucketItem.use directly.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(BUCKET, count));
        return BUCKET.use(player.level(), player, InteractionHand.MAIN_HAND);
    }

    @Test
    void anEmptyBucketMilksAnAdultWolfInReach() {
        // The player at the origin with both rotations 0 looks along +z from eye height 1.53 (0.85
        // of 1.8); the wolf's box spans z 1.7 to 2.3 and y 1 to 1.85, so the line of sight meets
        // it at z 1.7.
        Wolf wolf = new Wolf(player.level());
        wolf.setPos(0, 1, 2);
        player.level().addFreshEntity(wolf);
        InteractionResult result = useBuckets(1);
        // A single bucket becomes the milk bucket in hand.
        assertTrue(result.consumesAction());
        assertSame(Items.DOG_MILK_BUCKET, result.heldItem().getItem());
        // From three buckets, two empty ones stay in hand and the milk goes to inventory slot 0.
        assertEquals(2, useBuckets(3).heldItem().getCount());
        assertSame(Items.DOG_MILK_BUCKET, player.getInventory().getItem(0).getItem());

        player.setGameMode(GameType.CREATIVE);
        // In creative the held bucket is not used up, yet a milk bucket still goes to slot 1.
        assertEquals(1, useBuckets(1).heldItem().getCount());
        assertSame(Items.DOG_MILK_BUCKET, player.getInventory().getItem(1).getItem());
        // Fills the inventory to its 36 slots, so the milk has no room and is expected as a single
        // dropped item at the player's feet, inside the bounding box.
        while (player.getInventory().add(new ItemStack(BUCKET))) {
        }
        useBuckets(1);
        assertEquals(1, player.level().getEntities(null, player.getBoundingBox(), entity -> entity instanceof ItemEntity drop
                && drop.getItem().getItem() == Items.DOG_MILK_BUCKET).size());

        // A baby wolf, and an adult moved so its box starts at z 6.7, must both give PASS.
        wolf.setBaby(true);
        assertSame(InteractionResult.PASS, useBuckets(1));
        wolf.setBaby(false);
        wolf.setPos(0, 1, 7);
        assertSame(InteractionResult.PASS, useBuckets(1));
    }

    @Test
    void spaceBoxesGetShulkerBoxEntitiesThatAcceptShulkerBoxesFromEveryFace() {
        ItemStack box = new ItemStack(BuiltInRegistries.ITEM.getValue(Eternalfoodking.id("red_space_shulker_box")));
        // Each space box block's entity must accept a shulker box item into slot 0 through all six
        // faces.
        for (Block block : Blocks.SPACE_SHULKER_BOXES) {
            for (Direction face : Direction.values()) {
                assertTrue(newBoxEntity(block).canPlaceItemThroughFace(0, box, face));
            }
        }
        // The plain shulker box must still refuse it.
        assertTrue(!newBoxEntity(net.minecraft.world.level.block.Blocks.SHULKER_BOX).canPlaceItemThroughFace(0, box, Direction.UP));
    }

    private static ShulkerBoxBlockEntity newBoxEntity(Block block) {
        // BlockPos.of(0) unpacks to the origin, and the block's first possible state is used.
        return (ShulkerBoxBlockEntity) ((ShulkerBoxBlock) block).newBlockEntity(BlockPos.of(0), block.getStateDefinition().getPossibleStates().get(0));
    }
}
