// Stand-in for Minecraft's AbstractContainerScreen: a screen showing a menu, centred in the window. Drawing draws nothing.
package net.minecraft.client.gui.screens.inventory;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.vertex.PoseStack;

import org.lwjgl.glfw.GLFW;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {

    /** imageWidth */
    protected int f_97726_ = 176;
    /** imageHeight */
    protected int f_97727_ = 166;
    /** leftPos */
    protected int f_97735_;
    /** topPos */
    protected int f_97736_;
    /** menu (field_2797 under the intermediary name) */
    protected final T f_97732_;
    protected final T field_2797;

    public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        this.f_97732_ = menu;
        this.field_2797 = menu;
    }

    /** init: centres the image in the screen */
    @Override
    protected void m_7856_() {
        this.f_97735_ = (this.f_96543_ - this.f_97726_) / 2;
        this.f_97736_ = (this.f_96544_ - this.f_97727_) / 2;
    }

    /** render: the background, then the labels */
    @Override
    public void m_86412_(PoseStack pose, int mouseX, int mouseY, float partialTick) {
        m_7286_(pose, partialTick, mouseX, mouseY);
        m_7027_(pose, mouseX, mouseY);
    }

    /** renderBg */
    protected abstract void m_7286_(PoseStack pose, float partialTick, int mouseX, int mouseY);

    /** renderLabels */
    protected void m_7027_(PoseStack pose, int mouseX, int mouseY) {
    }

    /** renderTooltip: the hovered slot's item tooltip */
    protected void m_7025_(PoseStack pose, int mouseX, int mouseY) {
    }

    /** tick */
    @Override
    public final void m_86600_() {
        m_181908_();
    }

    /** containerTick */
    protected void m_181908_() {
    }

    /**
     * mouseClicked: a click on a shown slot's 18x18 square goes to the menu, as a shift-click when
     * a shift key is down
     */
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        for (Slot slot : this.f_97732_.f_38839_) {
            double x = mouseX - this.f_97735_ - slot.f_40220_;
            double y = mouseY - this.f_97736_ - slot.f_40221_;
            if (slot.m_6659_() && x >= -1 && x < 17 && y >= -1 && y < 17) {
                boolean shift = InputConstants.m_84830_(0, GLFW.GLFW_KEY_LEFT_SHIFT) || InputConstants.m_84830_(0, GLFW.GLFW_KEY_RIGHT_SHIFT);
                this.f_97732_.m_150399_(slot.f_40219_, button, shift ? ClickType.QUICK_MOVE : ClickType.PICKUP, this.f_96541_.f_91074_);
                return true;
            }
        }
        return false;
    }

    /** keyPressed: Escape or the inventory key closes the screen */
    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (super.m_7933_(keyCode, scanCode, modifiers)) {
            return true;
        }
        if (this.f_96541_.f_91066_.f_92092_.m_90832_(keyCode, scanCode)) {
            m_7379_();
            return true;
        }
        return false;
    }
}
