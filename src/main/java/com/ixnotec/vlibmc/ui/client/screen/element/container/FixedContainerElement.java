/*
 * A container element of fixed size. Each child is registered with an offset from the container
 * and becomes owned by it, and every child receives init, theme, load and save. Drawing, updates
 * and input go through getActiveElements, which subclasses narrow to show pages or states. Screen
 * and theme are taken from the owning container, so the element must be added to one before these
 * are used.
 */
package com.ixnotec.vlibmc.ui.client.screen.element.container;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.mojang.blaze3d.vertex.PoseStack;
import com.ixnotec.vlibmc.ui.client.screen.IVLScreen;
import com.ixnotec.vlibmc.ui.client.screen.element.VLElement;
import com.ixnotec.vlibmc.ui.client.screen.element.base.IElement;
import com.ixnotec.vlibmc.ui.client.screen.element.base.IElementContainer;
import com.ixnotec.vlibmc.ui.client.screen.element.base.IElementDraw;
import com.ixnotec.vlibmc.ui.client.screen.element.base.IElementInput;
import com.ixnotec.vlibmc.ui.client.screen.util.GuiUtils;
import com.ixnotec.vlibmc.ui.theme.client.Theme;

import java.util.List;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;

/**
 * An element of a fixed size that holds other elements, each at an offset from its own position.
 * Drawing, input and updates go to the active elements, which are all of them here.
 */
public abstract class FixedContainerElement extends VLElement implements IElementContainer, IElementDraw, IElementInput {

	protected final List<IElement> elements = Lists.newArrayList();
	/**
	 * Keyed by identity, so two children that are equal but distinct objects keep separate
	 * offsets. A child that was never added has no entry, and looking up its offset fails.
	 */
	protected final Map<IElement, int[]> offsets = Maps.newIdentityHashMap();

	/**
	 * Column and page containers pass 0 here and override the size getters instead.
	 */
	protected final int sizeX;
	protected final int sizeY;

	public FixedContainerElement(String id, int sizeX, int sizeY) {
		super(id);
		this.sizeX = sizeX;
		this.sizeY = sizeY;
	}

	/**
	 * Adds the children; runs when the container is initialised.
	 */
	public abstract void addElements();

	/**
	 * Adding the same instance twice lists it twice but keeps only the later offset.
	 */
	public void addElement(IElement element, int x, int y) {
		// The owner is set first so that the child can reach the screen and theme once it is
		// initialised.
		element.setOwner(this);
		this.elements.add(element);
		this.offsets.put(element, new int[] {x, y});
	}

	/**
	 * The elements that draw, take input and update.
	 */
	protected List<IElement> getActiveElements() {
		return this.elements;
	}

	@Override
	public void initContainer() {
		// The list is not cleared first, so each call appends whatever addElements adds.
		this.addElements();
		GuiUtils.initContainerAll(this.elements);
	}

	@Override
	public IVLScreen getScreen() {
		// Recurses through the owners until a screen answers.
		return this.getContainer().getScreen();
	}

	@Override
	public Theme getTheme() {
		return this.getContainer().getTheme();
	}

	@Override
	public int getSizeX() {
		return this.sizeX;
	}

	@Override
	public int getSizeY() {
		return this.sizeY;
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
		// Goes to every child, not just the active ones, so a page or state shown later already
		// has its textures.
		GuiUtils.onThemeChangedAll(current, this.elements);
	}

	@Override
	public void update() {
		// Only active children update, so hidden pages stay still while they are not shown.
		GuiUtils.updateAll(this.getActiveElements());
	}

	@Override
	public void renderBg(PoseStack matrixStack, double mouseX, double mouseY, float partialTicks) {
		GuiUtils.drawBackground(matrixStack, mouseX, mouseY, partialTicks, this, this.getActiveElements());
	}

	@Override
	public void renderFg(PoseStack matrixStack, double mouseX, double mouseY) {
		GuiUtils.drawForeground(matrixStack, mouseX, mouseY, this, this.getActiveElements());
	}

	@Override
	public void drawTooltips(PoseStack matrixStack, double mouseX, double mouseY) {
		GuiUtils.drawTooltips(matrixStack, mouseX, mouseY, this, this.getActiveElements());
	}

	@Override
	public boolean emouseClicked(double mouseX, double mouseY, int button) {
		// Returns what GuiUtils reports for the active children, which tells the owner whether the
		// click was taken.
		return GuiUtils.mouseClickedCheckAll(mouseX, mouseY, button, this, this.getActiveElements());
	}

	@Override
	public boolean emouseReleased(double mouseX, double mouseY, int button) {
		return GuiUtils.mouseReleasedCheckAll(mouseX, mouseY, button, this, this.getActiveElements());
	}

	@Override
	public boolean emouseDragged(double mouseX, double mouseY, int clickedButton, double mouseXOld, double mouseYOld) {
		return GuiUtils.mouseDraggedCheckAll(mouseX, mouseY, clickedButton, mouseXOld, mouseYOld, this, this.getActiveElements());
	}

	@Override
	public boolean emouseScrolled(double mouseX, double mouseY, double scroll) {
		return GuiUtils.mouseScrolledCheckAll(mouseX, mouseY, scroll, this, this.getActiveElements());
	}

	@Override
	public boolean ekeyPressed(int keyCode, int scanCode, int modifiers) {
		return GuiUtils.keyPressedCheckAll(keyCode, scanCode, modifiers, this, this.getActiveElements());
	}

	@Override
	public boolean ekeyReleased(int keyCode, int scanCode, int modifiers) {
		return GuiUtils.keyReleasedCheckAll(keyCode, scanCode, modifiers, this, this.getActiveElements());
	}

	@Override
	public boolean echarTyped(char key, int modifiers) {
		return GuiUtils.charTypedCheckAll(key, modifiers, this, this.getActiveElements());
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

	@Override
	public void load(CompoundTag nbt) {
		// Every child reads from the same tag, so children need distinct keys.
		this.elements.forEach(element -> element.load(nbt));
	}

	@Override
	public CompoundTag save(CompoundTag nbt) {
		// Children write into the shared tag and what each returns is ignored, so a child that
		// writes to a new tag of its own would be lost.
		this.elements.forEach(element -> element.save(nbt));
		return nbt;
	}

}
