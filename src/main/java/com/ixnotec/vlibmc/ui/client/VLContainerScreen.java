package com.ixnotec.vlibmc.ui.client;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.mojang.blaze3d.vertex.PoseStack;
import com.ixnotec.vlibmc.ui.client.screen.IVLScreen;
import com.ixnotec.vlibmc.ui.client.screen.element.base.IElement;
import com.ixnotec.vlibmc.ui.client.screen.element.base.IElementContainer;
import com.ixnotec.vlibmc.ui.client.screen.element.sidemenu.SideMenuContainer;
import com.ixnotec.vlibmc.ui.client.screen.util.GuiUtils;
import com.ixnotec.vlibmc.ui.theme.client.Theme;
import com.ixnotec.vlibmc.ui.theme.client.ThemeRegistryClient;

import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

import org.lwjgl.glfw.GLFW;

/**
 * A menu's screen built from elements, each at an offset from the screen's image. Init, theme,
 * drawing, input and updates go to the elements. A column of side menu buttons sits right of the
 * image.
 */
public abstract class VLContainerScreen<T extends AbstractContainerMenu> extends AbstractContainerScreen<T> implements IElementContainer, IVLScreen {

	protected final List<IElement> elements = Lists.newArrayList();
	protected final Map<IElement, int[]> offsets = Maps.newIdentityHashMap();

	/**
	 * Made again on each init; elements register their side menu buttons on it.
	 */
	protected SideMenuContainer sideMenu;

	public VLContainerScreen(T menu, Inventory inventory, Component title) {
		super(menu, inventory, title);
	}

	/**
	 * Adds the screen's elements; runs on each init.
	 */
	protected abstract void addElements();

	/**
	 * Runs after addElements, for elements a base screen adds to every screen of its kind.
	 */
	protected void addElementsInternalPost() {
	}

	public void addElement(IElement element, int x, int y) {
		element.setOwner(this);
		this.elements.add(element);
		this.offsets.put(element, new int[] {x, y});
	}

	@Override
	protected void m_7856_() {
		super.m_7856_();
		this.initContainer();
	}

	/**
	 * Lays the screen out anew: its elements, then the side menu, which is initialised last so that
	 * it holds the buttons the other elements registered on it.
	 */
	@Override
	public void initContainer() {
		this.elements.clear();
		this.offsets.clear();
		this.sideMenu = new SideMenuContainer("side_menu");
		this.addElements();
		this.addElementsInternalPost();
		this.addElement(this.sideMenu, this.getSizeX() + 2, 4);
		GuiUtils.initContainerAll(this.elements);
		this.onThemeChanged(this.getTheme());
	}

	@Override
	public Screen getAsScreen() {
		return this;
	}

	@Override
	public IVLScreen getScreen() {
		return this;
	}

	@Override
	public Theme getTheme() {
		return ThemeRegistryClient.getInstance().getDefault();
	}

	@Override
	public String getID() {
		return "screen";
	}

	@Override
	public String getRawID() {
		return "screen";
	}

	@Override
	public int getActualX() {
		return this.f_97735_;
	}

	@Override
	public int getActualY() {
		return this.f_97736_;
	}

	@Override
	public int getSizeX() {
		return this.f_97726_;
	}

	@Override
	public int getSizeY() {
		return this.f_97727_;
	}

	@Override
	public int getContainerOffsetX(IElement element) {
		return this.offsets.get(element)[0];
	}

	@Override
	public int getContainerOffsetY(IElement element) {
		return this.offsets.get(element)[1];
	}

	@Override
	public void onThemeChanged(Theme current) {
		GuiUtils.onThemeChangedAll(current, this.elements);
	}

	@Override
	public void update() {
		GuiUtils.updateAll(this.elements);
	}

	@Override
	protected void m_181908_() {
		this.update();
	}

	/**
	 * Called when Escape or the inventory key is about to close the screen.
	 */
	public void onCloseKeysPressed() {
	}

	public void closeGui() {
		this.m_7379_();
	}

	/*
		Drawing
	 */

	@Override
	public void m_86412_(PoseStack matrixStack, int mouseX, int mouseY, float partialTicks) {
		this.m_7333_(matrixStack);
		super.m_86412_(matrixStack, mouseX, mouseY, partialTicks);
		GuiUtils.drawForeground(matrixStack, mouseX, mouseY, this, this.elements);
		this.drawTooltips(matrixStack, mouseX, mouseY);
		this.m_7025_(matrixStack, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack matrixStack, float partialTicks, int mouseX, int mouseY) {
		GuiUtils.drawBackground(matrixStack, mouseX, mouseY, partialTicks, this, this.elements);
	}

	@Override
	public void drawTooltips(PoseStack matrixStack, double mouseX, double mouseY) {
		GuiUtils.drawTooltips(matrixStack, mouseX, mouseY, this, this.elements);
	}

	/*
		Input: the elements first, then the screen
	 */

	@Override
	public boolean m_6375_(double mouseX, double mouseY, int button) {
		return GuiUtils.mouseClickedCheckAll(mouseX, mouseY, button, this, this.elements) || super.m_6375_(mouseX, mouseY, button);
	}

	@Override
	public boolean m_6348_(double mouseX, double mouseY, int button) {
		return GuiUtils.mouseReleasedCheckAll(mouseX, mouseY, button, this, this.elements) || super.m_6348_(mouseX, mouseY, button);
	}

	@Override
	public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
		return GuiUtils.mouseDraggedCheckAll(mouseX, mouseY, button, dragX, dragY, this, this.elements) || super.m_7979_(mouseX, mouseY, button, dragX, dragY);
	}

	@Override
	public boolean m_6050_(double mouseX, double mouseY, double delta) {
		return GuiUtils.mouseScrolledCheckAll(mouseX, mouseY, delta, this, this.elements) || super.m_6050_(mouseX, mouseY, delta);
	}

	@Override
	public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
		if (GuiUtils.keyPressedCheckAll(keyCode, scanCode, modifiers, this, this.elements)) {
			return true;
		}
		if (keyCode == GLFW.GLFW_KEY_ESCAPE || this.f_96541_.f_91066_.f_92092_.m_90832_(keyCode, scanCode)) {
			this.onCloseKeysPressed();
		}
		return super.m_7933_(keyCode, scanCode, modifiers);
	}

	@Override
	public boolean m_7920_(int keyCode, int scanCode, int modifiers) {
		return GuiUtils.keyReleasedCheckAll(keyCode, scanCode, modifiers, this, this.elements) || super.m_7920_(keyCode, scanCode, modifiers);
	}

	@Override
	public boolean m_5534_(char c, int modifiers) {
		return GuiUtils.charTypedCheckAll(c, modifiers, this, this.elements) || super.m_5534_(c, modifiers);
	}

	/*
		Responses: called when one of the elements handled an event; nothing to do by default
	 */

	@Override
	public void mouseClickedResponse(IElement elem, double mouseX, double mouseY, int button) {
	}

	@Override
	public void mouseReleasedResponse(IElement elem, double mouseX, double mouseY, int button) {
	}

	@Override
	public void mouseDraggedResponse(IElement elem, double mouseX, double mouseY, int dragType, double mdx, double mdy) {
	}

	@Override
	public void mouseScrolledResponse(IElement elem, double mouseX, double mouseY, double scroll) {
	}

	@Override
	public void keyPressedResponse(IElement elem, int keyCode, int scanCode, int modifiers) {
	}

	@Override
	public void keyReleasedResponse(IElement elem, int keyCode, int scanCode, int modifiers) {
	}

	@Override
	public void charTypedResponse(IElement elem, char c, int modifiers) {
	}

}
