/*
 * Lays a grid of per-slot side editors over a container menu's first totalSlots slots, one
 * SlotConfigElement per slot, positioned from that slot's fields. enableConfig blocks interaction
 * with those slots and deactivates any that implement IToggleable; disableConfig resets the menu's
 * blocked slots and reactivates them. savePacketData writes the shared SidedConfigWL into a tag
 * under the config's name so the caller can send it.
 */
package com.ixnotec.vlibmc.ui.client.screen.element.sidemenu.sideconfig;

import com.google.common.collect.Lists;
import com.mojang.blaze3d.vertex.PoseStack;
import com.ixnotec.vlib.util.logic.lambda.Provider;
import com.ixnotec.vlibmc.ui.client.screen.element.container.FixedContainerElement;
import com.ixnotec.vlibmc.ui.menu.VLContainerMenu;
import com.ixnotec.vlibmc.ui.theme.client.StandardThemeAssets;
import com.ixnotec.vlibmc.util.convenience.IToggleable;
import com.ixnotec.vlibmc.world.container.item.config.SidedConfigWL;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.inventory.Slot;

public class SlotConfigArrayElement extends FixedContainerElement implements ISidedConfigElement {

    protected SidedConfigWL config;
    protected VLContainerMenu cont;

    protected int totalSlots;
    /**
     * Holds 0 through totalSlots-1, filled once in the constructor and passed as a whole to
     * blockInteraction.
     */
    protected List<Integer> allSlots = Lists.newArrayList();

    protected Provider<Integer> gx;
    protected Provider<Integer> gy;

    public SlotConfigArrayElement(String id, SidedConfigWL config, VLContainerMenu cont, Provider<Integer> xSize, Provider<Integer> ySize) {
        super(id, 0, 0);
        this.config = config;
        this.cont = cont;
        this.gx = xSize;
        this.gy = ySize;
        // totalSlots comes from the config, not the menu, so indices 0 to totalSlots-1 are taken
        // to be valid menu slot indices as well.
        totalSlots = config.getTotalSlots();
        for (int i = 0; i < totalSlots; i++) {
            allSlots.add(i);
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

    @Override
    public void addElements() {
        for (int i = 0; i < totalSlots; i++) {
            // Every editor shares the same config object and differs only by slot index; each is
            // placed at its slot's f_40220_ and f_40221_ values.
            addElement(new SlotConfigElement(""+i, config, i,
                    StandardThemeAssets.TEX_VANILLA_SIDE_CONFIG_ENA,
                    StandardThemeAssets.TEX_VANILLA_SIDE_CONFIG_DIS,
                    StandardThemeAssets.TEX_VANILLA_SIDE_CONFIG_HOV), cont.m_38853_(i).f_40220_, cont.m_38853_(i).f_40221_);
        }
    }

    public void savePacketData(CompoundTag data) {
        // Passes the config's name and its serialized NBT to the tag, so the entry is keyed by
        // which config it holds.
        data.m_128365_(config.getName(), config.serializeNBT());
    }

    @Override
    public void renderBg(PoseStack matrixStack, double mouseX, double mouseY, float partialTicks) {
        super.renderBg(matrixStack, mouseX, mouseY, partialTicks);
    }

    @Override
    public void renderFg(PoseStack matrixStack, double mouseX, double mouseY) {
        super.renderFg(matrixStack, mouseX, mouseY);


    }

    @Override
    public void enableConfig() {
        cont.blockInteraction(allSlots); //block interaction on all default/container slots
        for (int i : allSlots) {
            Slot s = cont.m_38853_(i);
            // Slots that do not implement IToggleable are still blocked but stay active.
            if (s instanceof IToggleable) {
                ((IToggleable) s).setActive(false);
            }
        }
    }

    @Override
    public void disableConfig() {
        // Reverses enableConfig: resetBlockedSlots lifts the blocking and each IToggleable slot is
        // made active again.
        cont.resetBlockedSlots();
        for (int i : allSlots) {
            Slot s = cont.m_38853_(i);
            if (s instanceof IToggleable) {
                ((IToggleable) s).setActive(true);
            }
        }
    }
}
