/*
 * Builds a three-slot block entity with its menu and screen on a test level, opens the screen,
 * then drives it with clicks, keys and ticks. The screen's side menu toggles a side-config panel;
 * while it is open, slot 0 is covered and edits stay local. Closing the panel or the screen sends
 * one config packet to the server through TestNetwork. Removing the block at POS closes the screen
 * on its next tick.
 */
package com.ixnotec.vlibmc.ui.client;

import com.ixnotec.vlibmc.TestNetwork;
import com.ixnotec.vlibmc.ui.client.screen.element.base.IElement;
import com.ixnotec.vlibmc.ui.client.screen.element.box.SizableBGElement;
import com.ixnotec.vlibmc.ui.client.screen.element.text.LabelElement;
import com.ixnotec.vlibmc.ui.menu.VLBEContainerMenu;
import com.ixnotec.vlibmc.ui.menu.VLSlot;
import com.ixnotec.vlibmc.ui.theme.client.StandardThemeAssets;
import com.ixnotec.vlibmc.ui.theme.client.ThemeRegistryClient;
import com.ixnotec.vlibmc.util.math.RelativeDirection;
import com.ixnotec.vlibmc.world.container.item.ItemContainer;
import com.ixnotec.vlibmc.world.container.item.config.ISidedConfigurable.ConfigType;
import com.ixnotec.vlibmc.world.container.item.config.SidedConfigPacket;
import com.ixnotec.vlibmc.world.level.blockentity.VLContainerBlockEntity;
import com.mojang.authlib.GameProfile;

import io.netty.buffer.Unpooled;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import static org.junit.jupiter.api.Assertions.*;

/**
 * A mod's block entity with three slots, its menu and its screen, opened on the client the way the
 * game does it: the menu reads the block entity's position from the data the server wrote.
 */
class BlockEntityScreenTest {

    static final BlockPos POS = new BlockPos(4, 64, 4);

    static class Machine extends VLContainerBlockEntity {
        /**
         * Three slots; the menu adds them as indices 0 to 2, ahead of the player's slots.
         */
        final ItemContainer slots = new ItemContainer(3);

        Machine(BlockPos pos) {
            super(new BlockEntityType<>(), pos, null);
            setupContainer(slots);
        }
    }

    static class MachineMenu extends VLBEContainerMenu<Machine> {
        MachineMenu(int windowId, Inventory inventory, FriendlyByteBuf data) {
            // The data buffer carries the block entity's position, written in open.
            super(null, windowId, inventory, data);
        }

        @Override
        protected void setupContainer() {
            this.m_38897_(new VLSlot(blockEntity.slots, 0, 10, 20));
            this.m_38897_(new VLSlot(blockEntity.slots, 1, 30, 20));
            this.m_38897_(new VLSlot(blockEntity.slots, 2, 50, 20));
            // The 36 player slots follow the three machine slots, which is why slot 3 sits at the
            // 8, 60 passed here.
            this.addPlayerInventory(8, 60);
        }

        @Override
        public boolean method_7597(Player player) {
            return true;
        }
    }

    static class MachineScreen extends VLBEScreen<Machine, MachineMenu> {
        LabelElement title;

        MachineScreen(MachineMenu menu, Inventory inventory, Component title) {
            super(menu, inventory, title);
        }

        @Override
        protected void addElements() {
            this.addElement(new SizableBGElement("bg", StandardThemeAssets.GSB_VANILLA_CONTAINER), 0, 0);
            this.addElement(title = new LabelElement("title", this.f_96539_, StandardThemeAssets.COL_CONTAINER_TITLE_TEXT), 8, 6);
        }
    }

    TestNetwork network;
    Level level;
    Machine machine;
    Player player;
    MachineMenu menu;
    MachineScreen screen;

    @BeforeEach
    void open() {
        // The theme assets must be registered before the screen builds elements from
        // StandardThemeAssets.
        ThemeRegistryClient.registerDefaultAssets(ThemeRegistryClient.getInstance());
        network = TestNetwork.install();
        // SidedConfigPacket is registered so the config sent when the panel closes can be handled.
        network.registerPacket(SidedConfigPacket.class, SidedConfigPacket::new);
        level = new Level(Level.f_46428_, false);
        // The network's server side gets the same level, and at 888 the same player, that the test
        // builds.
        network.serverLevel = level;
        level.m_7731_(POS, new Block(BlockBehaviour.Properties.m_60939_(new Material(false))).m_49966_(), 3);
        machine = new Machine(POS);
        level.m_151523_(machine);
        // Slot 0 starts with a stack of 5, which the last click of the panel test picks up.
        machine.m_6836_(0, new ItemStack(Items.f_42415_, 5));

        player = new Player(level, new GameProfile(UUID.randomUUID(), "Client"));
        player.m_6034_(4.5D, 65, 2.5D);
        network.serverSender = player;
        Minecraft.m_91087_().f_91074_ = new LocalPlayer(new ClientLevel(Level.f_46428_), player.m_36316_());
        FriendlyByteBuf data = new FriendlyByteBuf(Unpooled.buffer());
        // Only POS is written; the menu reads it back to find the block entity in the level.
        data.m_130064_(POS);
        menu = new MachineMenu(7, player.m_150109_(), data);
        screen = new MachineScreen(menu, player.m_150109_(), Component.m_237113_("Machine"));
        Minecraft.m_91087_().m_91152_(screen);
    }

    /**
     * x, y, width and height, in the order the assertions expect.
     */
    static int[] box(IElement element) {
        return new int[] {element.getActualX(), element.getActualY(), element.getSizeX(), element.getSizeY()};
    }

    @Test
    void menuAndScreenLayOutTheirParts() {
        assertSame(machine, menu.getBlockEntity());
        // The three machine slots plus the player's 36.
        assertEquals(3 + 36, menu.f_38839_.size());
        assertEquals(8, menu.m_38853_(3).f_40220_);
        assertEquals(60, menu.m_38853_(3).f_40221_);
        // Slot 30 is the player's 28th slot; its 118 lies 58 below the 60 of the first.
        assertEquals(118, menu.m_38853_(30).f_40221_);

        // the 176x166 image centred in the 427x240 window
        assertArrayEquals(new int[] {133, 43, 6 * 7, 9}, box(screen.title));
        assertArrayEquals(new int[] {125, 37, 176, 166}, box(screen.sidedConfigButton));
        // the side menu right of the image holds the side-config toggle
        assertArrayEquals(new int[] {303, 41, 12, 16}, box(screen.sideMenu));
    }

    @Test
    void sideConfigPanelEditsSlotSidesAndSendsThemWhenClosed() {
        // 305, 43 lies inside the side menu's box, so this click opens the panel.
        screen.m_6375_(305, 43, 0);
        assertFalse(menu.m_38853_(0).m_6659_());

        // slot 0's picker covers the slot at 134, 56: its top button is the second of the first row
        assertFalse(machine.getSidedConfigCopy(ConfigType.ITEM).get().isEnabled(0, RelativeDirection.UP));
        assertTrue(screen.m_6375_(141, 57, 0));
        // the picker's free corner: the slot under it is blocked, so nothing is picked up
        screen.m_6375_(149, 58, 0);
        assertTrue(menu.m_142621_().m_41619_());
        // Edits made while the panel is open send nothing yet.
        assertTrue(network.receivedByServer.isEmpty());

        // Clicking the toggle again closes the panel, uncovers slot 0 and sends one packet, after
        // which the UP side is enabled on the machine.
        screen.m_6375_(305, 43, 0);
        assertTrue(menu.m_38853_(0).m_6659_());
        assertEquals(1, network.receivedByServer.size());
        assertTrue(machine.getSidedConfigCopy(ConfigType.ITEM).get().isEnabled(0, RelativeDirection.UP));

        screen.m_6375_(149, 58, 0);
        // With the panel closed, the same spot reaches slot 0 and picks up its 5 items.
        assertEquals(5, menu.m_142621_().m_41613_());
    }

    @Test
    void closeKeysSendTheConfigAndARemovedBlockEntityClosesTheScreen() {
        screen.m_6375_(305, 43, 0);
        // Escape closes the open panel and the screen together, sending the config once.
        assertTrue(screen.m_7933_(GLFW.GLFW_KEY_ESCAPE, 0, 0));
        assertEquals(1, network.receivedByServer.size());
        assertNull(Minecraft.m_91087_().f_91080_);

        Minecraft.m_91087_().m_91152_(screen);
        // The screen stays open on a tick while the block entity exists; once the block at POS is
        // removed, the next tick clears the current screen.
        screen.m_86600_();
        assertSame(screen, Minecraft.m_91087_().f_91080_);
        level.m_46961_(POS, false);
        screen.m_86600_();
        assertNull(Minecraft.m_91087_().f_91080_);
    }
}
