/*
 * Tests the block entity layer: a VLEntityBlock placed in a level creates its block entity through
 * a factory, modules tick on the sides they target, a long-running process advances and fires
 * hooks, and modules, containers and side config survive save and load. It also covers config sent
 * by a client, syncing of changed containers, block callbacks handed to the entity, colours,
 * facing changes, per-slot limits and menus. The helper place sets the block at POS and reads back
 * the entity the level made. Inner classes and lambdas append to the events list, and the
 * assertions compare its exact order.
 */
package com.ixnotec.vlibmc.world.level.blockentity;

import com.ixnotec.vlibmc.io.network.IContext;
import com.ixnotec.vlibmc.protection.PlayerID;
import com.ixnotec.vlibmc.ui.menu.VLContainerMenu;
import com.ixnotec.vlibmc.util.math.RelativeDirection;
import com.ixnotec.vlibmc.util.side.Side;
import com.ixnotec.vlibmc.world.container.item.FixedStackSizeItemContainer;
import com.ixnotec.vlibmc.world.container.item.ItemContainer;
import com.ixnotec.vlibmc.world.container.item.config.ISidedConfigurable.ConfigType;
import com.ixnotec.vlibmc.world.container.item.config.SidedConfigPacket;
import com.ixnotec.vlibmc.world.container.item.config.SidedConfigWL;
import com.ixnotec.vlibmc.world.level.block.VLEntityBlock;
import com.ixnotec.vlibmc.world.item.base.color.ItemColor;
import com.ixnotec.vlibmc.world.level.block.base.BlockProps;
import com.ixnotec.vlibmc.world.level.block.base.color.BlockColor;
import com.ixnotec.vlibmc.world.level.block.base.color.IColorableBlockWithTile;
import com.ixnotec.vlibmc.world.level.block.base.color.IProvideBlockColor;
import com.ixnotec.vlibmc.world.level.block.base.color.IProvideBlockColorWithEntity;
import com.ixnotec.vlibmc.world.level.blockentity.base.IFacingChanged;
import com.ixnotec.vlibmc.world.level.blockentity.base.IOnDrop;
import com.ixnotec.vlibmc.world.level.blockentity.base.IOnPlayerWillDestroy;
import com.ixnotec.vlibmc.world.level.blockentity.base.IOnUse;
import com.ixnotec.vlibmc.world.level.blockentity.base.IProvideMenu;
import com.ixnotec.vlibmc.world.level.blockentity.base.color.IColorProviderEntity;
import com.ixnotec.vlibmc.world.level.blockentity.base.color.IColorableBlockEntity;
import com.ixnotec.vlibmc.world.level.blockentity.base.module.Module;
import com.ixnotec.vlibmc.world.level.blockentity.base.module.ModuleBuilders;
import com.ixnotec.vlibmc.world.level.util.LevelUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import io.netty.buffer.Unpooled;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ModularBlockEntityTest {

    /**
     * Every placement in these tests uses this one position.
     */
    static final BlockPos POS = new BlockPos(1, 2, 3);
    /**
     * Not static, so each test method starts with an empty list under JUnit's default of one
     * instance per method, and the non-static inner classes below can append to it.
     */
    final List<String> events = new ArrayList<>();

    /** A mod's block: its block entity is made by the given factory. */
    static class TestBlock extends VLEntityBlock {
        /**
         * Called for each placement, so every placed block gets a new entity from it.
         */
        final BlockEntityType.BlockEntitySupplier<?> factory;

        TestBlock(BlockEntityType.BlockEntitySupplier<?> factory) {
            super(new BlockProps(new Material(false)) {
                // The loader's IWorldUtil is not there without the mixins.
                @Override
                public BlockBehaviour.Properties getBlockProperties() {
                    return BlockBehaviour.Properties.m_60939_(this.material);
                }
            });
            this.factory = factory;
        }

        @Override
        public BlockEntity m_142194_(BlockPos pos, BlockState state) {
            return factory.create(pos, state);
        }
    }

    static class Ticking extends VLModularBlockEntity {
        /**
         * The module is set up after the superclass constructor, once the entity exists.
         */
        Ticking(BlockPos pos, BlockState state, Module.AbstractBuilder<?, ?> module) {
            super(new BlockEntityType<>(), pos, state);
            setupModule(module);
        }
    }

    /** Two item slots and a module, as a machine sets itself up. */
    static class Machine extends VLModularContainerBlockEntity {
        Machine(BlockPos pos, BlockState state, Module.AbstractBuilder<?, ?> module) {
            super(new BlockEntityType<>(), pos, state);
            // The container is set up before the module.
            setupContainer(new ItemContainer(2));
            setupModule(module);
        }
    }

    static class Menu extends VLContainerMenu {
        final int id;
        final Player player;

        Menu(int id, Player player) {
            // The menu records its id and player so tests can see what reached it.
            super(null, id, player.m_150109_());
            this.id = id;
            this.player = player;
        }

        @Override
        protected void setupContainer() {
        }

        @Override
        public boolean method_7597(Player player) {
            return true;
        }
    }

    static class MenuMachine extends Machine implements IProvideMenu<Menu, MenuMachine> {
        MenuMachine(BlockPos pos, BlockState state) {
            // Passes a null module.
            super(pos, state, null);
        }

        @Override
        public Menu createMenu(int windowId, Inventory inventory, Player player, MenuMachine blockEntity) {
            // Returns a menu only for itself, so a mismatched entity gives null.
            return blockEntity == this ? new Menu(windowId, player) : null;
        }
    }

    /** Keeps what the block hands to it. */
    class Hooked extends VLBlockEntity implements IOnUse, IOnPlayerWillDestroy, IOnDrop {
        Hooked(BlockPos pos, BlockState state) {
            super(new BlockEntityType<>(), pos, state);
        }

        @Override
        public InteractionResult use(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
            events.add("use " + hand);
            // CONSUME is returned so the test can check that the block passes the entity's result
            // back out.
            return InteractionResult.CONSUME;
        }

        @Override public void onPlayerWillDestroy(Player player) { events.add("destroy"); }
        @Override public void onDrop() { events.add("drop"); }
    }

    class Turning extends VLBlockEntity implements IFacingChanged {
        Turning(BlockPos pos, BlockState state) {
            super(new BlockEntityType<>(), pos, state);
        }

        @Override public void facingChanged(Direction direction) { events.add("facing " + direction); }
    }

    static class Painted extends VLBlockEntity implements IColorableBlockEntity, IColorProviderEntity {
        /**
         * One colour per channel; both channels 0 and 1 can be painted.
         */
        final int[] colors = new int[2];

        Painted(BlockPos pos, BlockState state) {
            super(new BlockEntityType<>(), pos, state);
        }

        @Override public void setColor(int channel, int color) { colors[channel] = color; }
        @Override public int getColor(int channel) { return colors[channel]; }
        @Override public int[] getAllColorableChannels() { return new int[] { 0, 1 }; }
        @Override public int[] getAllColorChannels() { return colors; }
    }

    static class PaintedBlock extends TestBlock implements IProvideBlockColorWithEntity, IColorableBlockWithTile {
        PaintedBlock() {
            super(Painted::new);
        }
    }

    static class RedBlock extends Block implements IProvideBlockColor {
        RedBlock() {
            super(BlockBehaviour.Properties.m_60939_(new Material(false)));
        }

        @Override
        public int getColor(BlockAndTintGetter reader, BlockState state, BlockPos pos, int channel) {
            // The same red for every position, state and channel.
            return 0xFF0000;
        }
    }

    /** Remembers which positions were marked for saving and which were sent to clients. */
    static class RecordingLevel extends Level {
        final List<BlockPos> changed = new ArrayList<>();
        final List<BlockPos> sent = new ArrayList<>();

        RecordingLevel() {
            super(Level.f_46428_, false);
        }

        /**
         * Records each position sent to clients instead of sending it.
         */
        @Override
        public void m_7260_(BlockPos pos, BlockState old, BlockState now, int flags) {
            sent.add(pos);
        }

        /**
         * Records each position marked for saving.
         */
        @Override
        public void m_151543_(BlockPos pos) {
            changed.add(pos);
        }
    }

    /**
     * Places a TestBlock built from the factory at POS with flags 3, then casts whatever entity
     * the level holds there; the cast is unchecked.
     */
    private <T extends BlockEntity> T place(Level level, BlockEntityType.BlockEntitySupplier<T> factory) {
        TestBlock block = new TestBlock(factory);
        level.m_7731_(POS, block.m_49966_(), 3);
        return (T) level.m_7702_(POS);
    }

    private Machine placeMachine(Level level) {
        // A four-tick process that records "complete" when it ends.
        return place(level, (pos, state) -> new Machine(pos, state, ModuleBuilders.longTracker()
                .processDuration(() -> 4L).onComplete(() -> events.add("complete"))));
    }

    @Test
    void placedBlockMakesItsBlockEntityWhoseModulesTickOnTheirSides() {
        // Runs once on a server level and once on a client level, ticking each twice, so the
        // expected list has server then common twice, then client then common twice.
        for (boolean client : new boolean[] { false, true }) {
            Level level = new Level(Level.f_46428_, client);
            Ticking be = place(level, (pos, state) -> new Ticking(pos, state, ModuleBuilders.sidedTicker(
                    (l, p, s) -> events.add("server"), (l, p, s) -> events.add("common"), (l, p, s) -> events.add("client"))));
            assertSame(POS, be.m_58899_());
            level.tick();
            level.tick();
        }
        assertEquals(List.of("server", "common", "server", "common", "client", "common", "client", "common"), events);
    }

    @Test
    void secondTickInTheSameGameTickIsRefused() {
        Level level = new Level(Level.f_46428_, false);
        // A second run of the block entities inside the same game tick adds nothing, so only one
        // entry per tick appears.
        place(level, (pos, state) -> new Ticking(pos, state, ModuleBuilders.module().tick((l, p, s) -> events.add("tick " + l.m_46467_()))));
        level.tick();
        level.tickBlockEntities();
        level.tick();
        assertEquals(List.of("tick 1", "tick 2"), events);
    }

    @Test
    void longTrackerRunsItsProcessToCompletionAndFiresItsHooks() {
        // An array so the completion lambda can switch it off and stop a new process from
        // starting.
        boolean[] allowed = { true };
        Level level = new Level(Level.f_46428_, false);
        place(level, (pos, state) -> new Ticking(pos, state, ModuleBuilders.longTracker()
                .processDuration(() -> 3L).maxTickRate(() -> 2L).canStartProcess(() -> allowed[0])
                .onProcessStarted(() -> events.add("started"))
                .onProcessTick(ticks -> events.add("progress " + ticks))
                .onComplete(() -> {
                    events.add("complete");
                    allowed[0] = false;
                }).serverTick((l, p, s) -> events.add("server"))));
        for (int i = 0; i < 5; i++) {
            level.tick();
        }
        // Trace: tick 1 logs server, starts and advances 2 of 3; tick 2 advances the last 1 and
        // completes, disallowing a restart; ticks 3 to 5 log only server, and the server hook runs
        // before the process steps each tick.
        assertEquals(List.of("server", "started", "progress 2", "server", "progress 1", "complete", "server", "server", "server"), events);
    }

    @Test
    void saveAndLoadKeepTheModuleAndTheContainer() {
        Level level = new Level(Level.f_46428_, false);
        Machine machine = placeMachine(level);
        // Two ticks advance the four-tick process halfway without completing it, so events stays
        // empty until the reload.
        level.tick();
        level.tick();
        machine.m_6836_(1, new ItemStack(Items.f_42415_, 3));
        CompoundTag tag = new CompoundTag();
        machine.m_183515_(tag);

        Level other = new Level(Level.f_46428_, false);
        Machine loaded = placeMachine(other);
        loaded.m_142466_(tag);
        assertEquals(3, loaded.m_8020_(1).m_41613_());
        assertSame(Items.f_42415_, loaded.m_8020_(1).m_41720_());
        // The loaded machine needs two more ticks, so the saved progress was restored rather than
        // reset.
        other.tick();
        assertEquals(List.of(), events);
        other.tick();
        assertEquals(List.of("complete"), events);
    }

    @Test
    void aRandomizableContainerKeepsItsItemsThroughSaveAndLoad() {
        // Built without a block state or level; only the container is set up.
        class Chest extends VLRandomizableContainerBlockEntity {
            Chest() {
                super(new BlockEntityType<>(), POS, null);
                setupContainer(new ItemContainer(2));
            }
        }
        Chest chest = new Chest();
        chest.m_6836_(1, new ItemStack(Items.f_42415_, 3));
        CompoundTag tag = new CompoundTag();
        chest.m_183515_(tag);
        Chest loaded = new Chest();
        loaded.m_142466_(tag);
        assertEquals(3, loaded.m_8020_(1).m_41613_());
    }

    @Test
    void sideConfigSentByTheClientIsAppliedAndSaved() {
        RecordingLevel level = new RecordingLevel();
        Machine machine = placeMachine(level);
        // Edits a copy of the machine's config and serializes it under the config's own name, as a
        // client would send it.
        SidedConfigWL config = machine.getSidedConfigCopy(ConfigType.ITEM).orElseThrow();
        config.enableDirection(1, RelativeDirection.UP);
        CompoundTag data = new CompoundTag();
        data.m_128365_(config.getName(), config.serializeNBT());

        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        new SidedConfigPacket(POS, data).toBytes(buf);
        Player sender = new Player(level, new GameProfile(UUID.randomUUID(), "Alex"));
        // The sender stands two blocks from POS, close enough for the packet to be applied.
        sender.m_6034_(1, 2, 5);
        new SidedConfigPacket(buf).handle(() -> new IContext() {
            public void queueWork(Runnable task) { task.run(); }
            public Player getSender() { return sender; }
            public Side getOriginSide() { return Side.CLIENT; }
            public Level getLevel() { return level; }
        });
        assertTrue(machine.getSidedConfigCopy(ConfigType.ITEM).orElseThrow().isEnabled(1, RelativeDirection.UP));
        // Applying the config marks POS for saving once and sends it to clients once.
        assertEquals(List.of(POS), level.changed);
        assertEquals(List.of(POS), level.sent);

        CompoundTag saved = new CompoundTag();
        machine.m_183515_(saved);
        Machine loaded = placeMachine(new Level(Level.f_46428_, false));
        loaded.m_142466_(saved);
        assertTrue(loaded.getSidedConfigCopy(ConfigType.ITEM).orElseThrow().isEnabled(1, RelativeDirection.UP));
        // Only the enabled direction survives reload; slot 0 was never enabled for UP.
        assertFalse(loaded.getSidedConfigCopy(ConfigType.ITEM).orElseThrow().isEnabled(0, RelativeDirection.UP));
    }

    @Test
    void changedContainerIsSentToClientsOnTheNextTick() {
        RecordingLevel level = new RecordingLevel();
        Machine machine = placeMachine(level);
        level.tick();
        // Clears whatever the first tick sent so only sends caused by the change are counted.
        level.sent.clear();
        machine.m_6836_(0, new ItemStack(Items.f_42415_, 1));
        level.tick();
        level.tick();
        // Two ticks after one change produce exactly one send, so a change is sent once and not
        // again on a later tick.
        assertEquals(List.of(POS), level.sent);
    }

    @Test
    void blockHandsPlacementUseAndRemovalToItsBlockEntity() {
        Level level = new Level(Level.f_46428_, false);
        Hooked hooked = place(level, Hooked::new);
        BlockState state = level.m_8055_(POS);
        Player player = new Player(level, new GameProfile(UUID.randomUUID(), "Alex"));
        // Placement stores the player as the placer, use passes through to the entity, and
        // harvesting calls the destroy hook before the drop hook and removes the entity.
        state.m_60734_().m_6402_(level, POS, state, player, ItemStack.f_41583_);
        assertEquals(PlayerID.from(player), hooked.getPlacedBy());
        assertEquals(InteractionResult.CONSUME, state.m_60734_().m_6227_(state, level, POS, player, InteractionHand.MAIN_HAND, null));
        LevelUtil.harvestBlock(level, POS, state, player, false);
        assertEquals(List.of("use MAIN_HAND", "destroy", "drop"), events);
        assertNull(level.m_7702_(POS));
    }

    @Test
    void blockAndItemColoursComeFromTheColouredBlock() {
        Level level = new Level(Level.f_46428_, false);
        PaintedBlock painted = new PaintedBlock();
        level.m_7731_(POS, painted.m_49966_(), 3);
        // Paints channel 1 through the block, which stores the colour on its entity.
        painted.setColor(level, painted.m_49966_(), POS, 1, 0x336699);
        assertEquals(0x336699, BlockColor.GENERIC.m_92566_(painted.m_49966_(), level, POS, 1));
        BlockPos above = POS.m_121945_(Direction.UP);
        // The position above holds no painted block, so the generic handler answers -1.
        assertEquals(-1, BlockColor.GENERIC.m_92566_(level.m_8055_(above), level, above, 1));

        Item red = new BlockItem(new RedBlock(), new Item.Properties());
        // A block item takes its block's colour; the painted block's item has no entity to read
        // from and a non-block item has no block, so both give -1.
        assertEquals(0xFF0000, ItemColor.GENERIC.m_92671_(new ItemStack(red), 0));
        assertEquals(-1, ItemColor.GENERIC.m_92671_(new ItemStack(new BlockItem(painted, new Item.Properties())), 1));
        assertEquals(-1, ItemColor.GENERIC.m_92671_(new ItemStack(Items.f_42415_), 0));
    }

    @Test
    void turningTheBlockTellsItsBlockEntity() {
        Level level = new Level(Level.f_46428_, false);
        // A two-value facing property lets the test change the state from NORTH to EAST.
        EnumProperty<Direction> facing = EnumProperty.create("facing", Direction.NORTH, Direction.EAST);
        TestBlock block = new TestBlock(Turning::new) {
            @Override
            protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
                builder.m_61104_(facing);
            }
        };
        level.m_7731_(POS, block.m_49966_(), 3);
        level.m_7731_(POS, block.m_49966_().m_61124_(facing, Direction.EAST), 3);
        // Only the change is reported; the first placement adds no facing event.
        assertEquals(List.of("facing EAST"), events);
    }

    @Test
    void containerBlockEntityInsertsUpToEachSlotsLimit() {
        // Slot 0 comes from a part capped at 8 and slot 1 from a plain one.
        Machine machine = place(new Level(Level.f_46428_, false), (pos, state) -> new Machine(pos, state, null) {{
            setupContainer(new FixedStackSizeItemContainer(8, 1), new ItemContainer(1));
        }});
        // Twenty into the capped slot leaves 8 there and returns 12, while the plain slot takes
        // all 20.
        assertEquals(12, machine.insertItemStack(0, new ItemStack(Items.f_42415_, 20), false).m_41613_());
        assertEquals(8, machine.m_8020_(0).m_41613_());
        assertTrue(machine.insertItemStack(1, new ItemStack(Items.f_42415_, 20), false).m_41619_());
    }

    @Test
    void containerBlockEntityOpensTheMenuItProvides() {
        Level level = new Level(Level.f_46428_, false);
        Player player = new Player(level, new GameProfile(UUID.randomUUID(), "Alex"));
        // The window id and player are handed to the menu the entity provides; a plain machine
        // without IProvideMenu gives null.
        Menu menu = (Menu) place(level, MenuMachine::new).m_7208_(7, player.m_150109_(), player);
        assertEquals(7, menu.id);
        assertSame(player, menu.player);
        assertNull(placeMachine(level).m_7208_(8, player.m_150109_(), player));
    }
}
