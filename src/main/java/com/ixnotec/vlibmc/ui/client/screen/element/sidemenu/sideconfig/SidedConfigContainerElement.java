/*
 * Screen-sized overlay that adds a slot toggle to the side menu and switches between an empty off
 * page and an on page holding per-slot side editors. Turning the toggle on sets the index element
 * to page 1 and enables the slot array. Turning it off disables the array, writes its config into
 * a CompoundTag, sends that to the server in a SidedConfigPacket, then returns to page 0. Every
 * size getter reads the screen's current size through the gx and gy providers, so the overlay
 * follows the screen rather than the zeros passed to super.
 */
package com.ixnotec.vlibmc.ui.client.screen.element.sidemenu.sideconfig;

import com.ixnotec.vlib.util.logic.lambda.Provider;
import com.ixnotec.vlibmc.VLibMC;
import com.ixnotec.vlibmc.ui.client.VLContainerScreen;
import com.ixnotec.vlibmc.ui.client.screen.element.IndexElement;
import com.ixnotec.vlibmc.ui.client.screen.element.base.IElement;
import com.ixnotec.vlibmc.ui.client.screen.element.container.FixedContainerElement;
import com.ixnotec.vlibmc.ui.client.screen.element.image.SequenceImageElement;
import com.ixnotec.vlibmc.ui.client.screen.element.sidemenu.SideMenuContainer;
import com.ixnotec.vlibmc.ui.client.screen.element.sidemenu.SideMenuToggleButton;
import com.ixnotec.vlibmc.ui.menu.VLContainerMenu;
import com.ixnotec.vlibmc.ui.theme.client.StandardThemeAssets;
import com.ixnotec.vlibmc.util.client.ComponentUtil;
import com.ixnotec.vlibmc.util.tooltip.QuickTooltips;
import com.ixnotec.vlibmc.world.container.item.config.ISidedConfigurable;
import com.ixnotec.vlibmc.world.container.item.config.SidedConfigPacket;
import com.ixnotec.vlibmc.world.container.item.config.SidedConfigWL;

import java.util.Optional;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;

public class SidedConfigContainerElement extends FixedContainerElement implements ISidedConfigElement {

    protected VLContainerScreen screen;
    protected VLContainerMenu menu;
    protected BlockEntity tile;
    protected SideMenuContainer sideMenu;

    protected SideMenuToggleButton configure;
    protected SequenceImageElement configuring;

    protected IndexElement mode;

    /**
     * Bound to screen::getSizeX and screen::getSizeY in the constructor; this element, both pages
     * and the slot array all take their size from them.
     */
    protected Provider<Integer> gx;
    protected Provider<Integer> gy;

    /**
     * Set only when the tile offers an item config and the on page is built; the null checks in
     * enableConfig and disableConfig cover tiles without one.
     */
    protected SlotConfigArrayElement invConfig;
    protected TankConfigArrayElement tankConfig;


    public SidedConfigContainerElement(String id, VLContainerScreen screen, VLContainerMenu menu, BlockEntity tile, SideMenuContainer sideMenu) {
        super(id, 0, 0);
        this.screen = screen;
        this.menu = menu;
        this.gx = screen::getSizeX;
        this.gy = screen::getSizeY;
        this.tile = tile;
        this.sideMenu = sideMenu;
    }

    @Override
    public boolean livesOutsideContainer() {
        return true;
    }

    @Override
    public void addElements() {
        // The two lambdas refer to mode, which is only assigned further down; this works because
        // they run on a later click, not during registration. The on action switches page before
        // enabling, while the off action disables and sends before switching back to page 0.
        configure = sideMenu.registerSlotToggle(StandardThemeAssets.TEX_VANILLA_SIDE_CONFIG_ICON_ENA, StandardThemeAssets.TEX_VANILLA_SIDE_CONFIG_ICON_DIS, () -> {
            mode.setIndex(1);
            enableConfig();
        }, () -> {
            disableConfig();
            mode.setIndex(0);
        });
        configure.setTooltips(QuickTooltips.createList().add(ComponentUtil.createTranslated("label.valkyrielib.button.sideconfig")));
        // Index 0 is the empty off page and index 1 the on page, matching the indices the toggle's
        // actions set.
        this.addElement(mode = new IndexElement("toggle_index") {
            @Override
            public void addIndices() {
                this.addIndex(new FixedContainerElement("off", 0, 0) {
                    @Override
                    public void addElements() {

                    }

                    @Override
                    public int getSizeX() {
                        return gx.request();
                    }

                    @Override
                    public int getSizeY() {
                        return gy.request();
                    }
                });
                this.addIndex(new FixedContainerElement("on", 0, 0) {
                    @Override
                    public void addElements() {
                        // Only tiles implementing ISidedConfigurable get editors; for any other
                        // tile the on page stays empty and invConfig stays null.
                        ISidedConfigurable isc;
                        if (tile instanceof ISidedConfigurable) {
                            isc = (ISidedConfigurable)tile;

                            Optional<SidedConfigWL> inv = isc.getSidedConfigCopy(ISidedConfigurable.ConfigType.ITEM);
                            Optional<SidedConfigWL> fluid = isc.getSidedConfigCopy(ISidedConfigurable.ConfigType.FLUID);
                            Optional<SidedConfigWL> energy = isc.getSidedConfigCopy(ISidedConfigurable.ConfigType.ENERGY);

                            if (inv.isPresent()) {
                                // The slot array is placed at offset -1,-1 and given this outer
                                // element's size getters rather than its own.
                                addElement(invConfig = new SlotConfigArrayElement("inv", inv.get(), menu, SidedConfigContainerElement.this::getSizeX, SidedConfigContainerElement.this::getSizeY), -1, -1);
                            }
                            if (fluid.isPresent()) {
                            }
                            if (energy.isPresent()) {
                            }
                        }

                    }

                    @Override
                    public int getSizeX() {
                        return gx.request();
                    }

                    @Override
                    public int getSizeY() {
                        return gy.request();
                    }
                });
            }
        }, 0, 0);
    }

    /**
     * Asks the screen on every call, so a resized screen is picked up without storing a new value.
     */
    @Override
    public int getSizeX() {
        return gx.request();
    }

    @Override
    public int getSizeY() {
        return gy.request();
    }

    @Override
    public void mouseClickedResponse(IElement element, double mouseX, double mouseY, int mouseButton) {
        super.mouseClickedResponse(element, mouseX, mouseY, mouseButton);
    }

    @Override
    public void enableConfig() {
        // Does nothing when no item config was built.
        if (invConfig!=null) invConfig.enableConfig();
    }


    public void updateConfig(ISidedConfigurable.ConfigType type, SidedConfigWL config) {
    }

    @Override
    public void disableConfig() {
        // The array is disabled before its data is saved, and the tag is sent even when invConfig
        // is null, in which case it carries no entries.
        if (invConfig!=null) invConfig.disableConfig();
        CompoundTag nbt = new CompoundTag();
        if (invConfig!=null) invConfig.savePacketData(nbt);
        if (tankConfig!=null) {
        }

        // send the edited configuration to the server
        VLibMC.getNetworkHandler().sendToServer(new SidedConfigPacket(tile.m_58899_(), nbt));

    }
}
