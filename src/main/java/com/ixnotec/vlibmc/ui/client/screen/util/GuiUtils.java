/*
 * Static helpers that pass GUI work to a collection of elements and draw textured rectangles. The
 * lifecycle helpers (container init, update, theme change, background, foreground and tooltip
 * drawing) forward the call to each element that implements the matching capability interface. The
 * input helpers offer an event to every input element, report each element that consumed it back
 * to the container, and return whether any did. The drawing helpers bind a texture and shader on
 * unit 0, then either delegate to GuiComponent's static blit methods or build one colored,
 * textured quad themselves in innerBlit. No state is kept between calls, but the drawTexturedRect
 * overloads expect a texture to be bound already, and guiScissorStart leaves scissoring on until
 * guiScissorEnd.
 */
package com.ixnotec.vlibmc.ui.client.screen.util;

import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.ixnotec.vlib.util.color.IColor4i;
import com.ixnotec.vlib.util.logic.lambda.Action;
import com.ixnotec.vlib.util.logic.lambda.Provider;
import com.ixnotec.vlibmc.ui.client.screen.element.base.IElement;
import com.ixnotec.vlibmc.ui.client.screen.element.base.IElementContainer;
import com.ixnotec.vlibmc.ui.client.screen.element.base.IElementDraw;
import com.ixnotec.vlibmc.ui.client.screen.element.base.IElementDrawTooltip;
import com.ixnotec.vlibmc.ui.client.screen.element.base.IElementInput;
import com.ixnotec.vlibmc.ui.client.screen.element.base.IElementThemeListener;
import com.ixnotec.vlibmc.ui.client.screen.element.base.IElementUpdate;
import com.ixnotec.vlibmc.ui.client.screen.util.format.ProgressionDirection;
import com.ixnotec.vlibmc.ui.theme.client.Theme;
import com.ixnotec.vlibmc.util.color.Color;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import java.util.Collection;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.NotNull;
import org.joml.Matrix4f;
import org.lwjgl.opengl.GL11;

public class GuiUtils {


	/**
	 * Calls initContainer on each element that is also a container, in iteration order, and skips
	 * the others; an empty collection does nothing.
	 */
	public static void initContainerAll(@NotNull Collection<? extends IElement> elements) {
		elements.forEach(ele -> {
			if(ele instanceof IElementContainer) {
				((IElementContainer) ele).initContainer();
			}
		});
	}

	/**
	 * Sums every element's width. For example, widths 20, 30 and 15 give 65. An empty collection
	 * gives 0, and a total past Integer.MAX_VALUE wraps negative.
	 */
	public static int getElementsAddedSizeX(@NotNull Collection<? extends IElement> elements) {
		int sizeX = 0;
		for(IElement ele : elements) {
			sizeX += ele.getSizeX();
		}
		return sizeX;
	}

	/**
	 * Sums every element's height the same way as getElementsAddedSizeX; an empty collection gives
	 * 0.
	 */
	public static int getElementsAddedSizeY(@NotNull Collection<? extends IElement> elements) {
		int sizeY = 0;
		for(IElement ele : elements) {
			sizeY += ele.getSizeY();
		}
		return sizeY;
	}

	/**
	 * Only elements implementing IElementUpdate are updated; the others are passed over silently.
	 */
	public static void updateAll(@NotNull Collection<? extends IElement> elements) {
		elements.forEach(ele -> {
			if(ele instanceof IElementUpdate) {
				((IElementUpdate) ele).update();
			}
		});
	}

	/**
	 * The same theme object goes to every listener, and elements that don't implement
	 * IElementThemeListener never see the change.
	 */
	public static void onThemeChangedAll(Theme theme, @NotNull Collection<? extends IElement> elements) {
		elements.forEach(ele -> {
			if(ele instanceof IElementThemeListener) {
				((IElementThemeListener) ele).onThemeChanged(theme);
			}
		});
	}

	/**
	 * Draws the backgrounds in the collection's iteration order, skipping elements whose
	 * isBgVisible is false; container is not read here.
	 */
	public static void drawBackground(PoseStack matrixStack, double mouseX, double mouseY, float partialTicks, IElementContainer container, @NotNull Collection<? extends IElement> elements) {
		elements.forEach(ele -> {
			if(ele instanceof IElementDraw && ((IElementDraw) ele).isBgVisible()) {
				((IElementDraw) ele).renderBg(matrixStack, mouseX, mouseY, partialTicks);
			}
		});
	}

	/**
	 * Like drawBackground but without partialTicks, and gated by isFgVisible instead of
	 * isBgVisible.
	 */
	public static void drawForeground(PoseStack matrixStack, double mouseX, double mouseY, IElementContainer container, @NotNull List<? extends IElement> elements) {
		elements.forEach(ele -> {
			if(ele instanceof IElementDraw && ((IElementDraw) ele).isFgVisible()) {
				((IElementDraw) ele).renderFg(matrixStack, mouseX, mouseY);
			}
		});
	}

	/**
	 * Unlike the two draw passes, no visibility flag is checked here; every IElementDrawTooltip
	 * element is asked to draw.
	 */
	public static void drawTooltips(PoseStack matrixStack, double mouseX, double mouseY, IElementContainer container, @NotNull List<IElement> elements) {
		elements.forEach(ele -> {
			if(ele instanceof IElementDrawTooltip) {
				((IElementDrawTooltip) ele).drawTooltips(matrixStack, mouseX, mouseY);
			}
		});
	}

	/**
	 * Offers a click to each input element and returns true if at least one consumed it. There is
	 * no early exit, so two overlapping elements can both consume one click, and each gets its own
	 * mouseClickedResponse call on the container.
	 */
	public static boolean mouseClickedCheckAll(double mouseX, double mouseY, int mouseButton, @NotNull IElementContainer container, @NotNull List<? extends IElement> elements) {
		boolean r = false;
		// Computed once before the loop from coordinates truncated to int, so a click at 10.9 is
		// tested as 10.
		boolean inCont = container.withinBounds((int) mouseX, (int) mouseY);
		for(IElement ele : elements) { // Managed Elements
			// Elements that live outside the container get the event wherever the mouse is; all
			// other elements get it only when the point is inside the container.
			if(ele.livesOutsideContainer() || inCont) { // Check when existing outside of container (ExtendedInventory)
				if (ele instanceof IElementInput) {
					// The container is told about a consumer only after that element reports true,
					// so the response never fires for ignored clicks.
					if (((IElementInput) ele).emouseClicked(mouseX, mouseY, mouseButton)) {
						r = true;
						container.mouseClickedResponse(ele, mouseX, mouseY, mouseButton);
					}
				}
			}
		}
		return r;
	}

	/**
	 * Same dispatch as mouseClickedCheckAll, but for button release, with mouseReleasedResponse
	 * sent for each consumer.
	 */
	public static boolean mouseReleasedCheckAll(double mouseX, double mouseY, int mouseButton, @NotNull IElementContainer container, @NotNull List<IElement> elements) {
		boolean r = false;
		boolean inCont = container.withinBounds((int) mouseX, (int) mouseY);
		for(IElement ele : elements) { // Managed Elements
			if(ele.livesOutsideContainer() || inCont) { // Check when existing outside of container (ExtendedInventory)
				if (ele instanceof IElementInput) {
					if (((IElementInput) ele).emouseReleased(mouseX, mouseY, mouseButton)) {
						r = true;
						container.mouseReleasedResponse(ele, mouseX, mouseY, mouseButton);
					}
				}
			}
		}
		return r;
	}

	/**
	 * Same dispatch as the click handler, but the container bounds are tested only at the drag's
	 * start point; the end point is passed through unchecked.
	 */
	public static boolean mouseDraggedCheckAll(double mouseXStart, double mouseYStart, int mouseButton, double mouseXEnd, double mouseYEnd, @NotNull IElementContainer container, @NotNull Collection<? extends  IElement> elements) {
		boolean r = false;
		// A drag that starts inside the container and leaves it still reaches every element,
		// because the end point is never tested.
		boolean inCont = container.withinBounds((int) mouseXStart, (int) mouseYStart);
		for(IElement ele : elements) { // Managed Elements
			if(ele.livesOutsideContainer() || inCont) { // Check when existing outside of container (ExtendedInventory)
				if (ele instanceof IElementInput) {
					if (((IElementInput) ele).emouseDragged(mouseXStart, mouseYStart, mouseButton, mouseXEnd, mouseYEnd)) {
						r = true;
						container.mouseDraggedResponse(ele, mouseXStart, mouseYStart, mouseButton, mouseXEnd, mouseYEnd);
					}
				}
			}
		}
		return r;
	}

	/**
	 * Same dispatch for wheel scrolling; scrolled is handed to elements and to
	 * mouseScrolledResponse unchanged.
	 */
	public static boolean mouseScrolledCheckAll(double mx, double my, double scrolled, @NotNull IElementContainer container, @NotNull Collection<? extends  IElement> elements) {
		boolean r = false;
		boolean inCont = container.withinBounds((int) mx, (int) my);
		for(IElement ele : elements) { // Managed Elements
			if(ele.livesOutsideContainer() || inCont) { // Check when existing outside of container (ExtendedInventory)
				if (ele instanceof IElementInput) {
					if (((IElementInput) ele).emouseScrolled(mx, my, scrolled)) {
						r = true;
						container.mouseScrolledResponse(ele, mx, my, scrolled);
					}
				}
			}
		}
		return r;
	}

	/**
	 * Keyboard events have no position, so no container bounds check is made and every input
	 * element is offered the key.
	 */
	public static boolean keyPressedCheckAll(int key, int scanCode, int modifiers, @NotNull IElementContainer container, @NotNull Collection<? extends  IElement> elements) {
		boolean r = false;
		for(IElement ele : elements) { // Managed Elements
			if (ele instanceof IElementInput) {
				if (((IElementInput) ele).ekeyPressed(key, scanCode, modifiers)) {
					r = true;
					container.keyPressedResponse(ele, key, scanCode, modifiers);
				}
			}
		}
		return r;
	}

	/**
	 * Same as keyPressedCheckAll but for key release, answering with keyReleasedResponse.
	 */
	public static boolean keyReleasedCheckAll(int key, int scanCode, int modifiers, @NotNull IElementContainer container, @NotNull Collection<? extends  IElement> elements) {
		boolean r = false;
		for(IElement ele : elements) { // Managed Elements
			if (ele instanceof IElementInput) {
				if (((IElementInput) ele).ekeyReleased(key, scanCode, modifiers)) {
					r = true;
					container.keyReleasedResponse(ele, key, scanCode, modifiers);
				}
			}
		}
		return r;
	}

	/**
	 * Typed characters also skip the bounds check; each consuming element triggers
	 * charTypedResponse.
	 */
	public static boolean charTypedCheckAll(char ch, int modifiers, @NotNull IElementContainer container, @NotNull Collection<? extends  IElement> elements) {
		boolean r = false;
		for(IElement ele : elements) { // Managed Elements
			if (ele instanceof IElementInput) {
				if (((IElementInput) ele).echarTyped(ch, modifiers)) {
					r = true;
					container.charTypedResponse(ele, ch, modifiers);
				}
			}
		}
		return r;
	}

	/**
	 * Turns a GUI-space rectangle into window pixels by multiplying by the window scale, then
	 * enables the scissor test. It stays enabled until guiScissorEnd is called.
	 */
	public static void guiScissorStart(int x, int y, int w, int h) {
		Window window = Minecraft.m_91087_().m_91268_();
		double d = window.m_85449_(); // This is known as "scale" to Opengl...
		int screenH = window.m_85442_();

		// Worked example: scale 2, x 10, y 10, w 50, h 20 and screenH 480 give sx 20, sy 20, sw
		// 100, sh 40, so the scissor box starts at y 480 - 20 - 40 = 420. Fractions from the casts
		// are dropped, not rounded.
		int sx = (int) (x * d);
		int sy = (int) (y * d);
		int sw = (int) (w * d);
		int sh = (int) (h * d);

		GL11.glEnable(GL11.GL_SCISSOR_TEST);
		GL11.glScissor(sx, screenH - sy - sh, sw, sh); // OpenGL scissor origin is the bottom left corner
	}

	/**
	 * Turns scissoring off outright, so an outer scissor region set before a nested
	 * guiScissorStart is not restored.
	 */
	public static void guiScissorEnd() {
		GL11.glDisable(GL11.GL_SCISSOR_TEST);
	}

	// No-op debug output hook
	public static void out(String data) {
	}

	/**
	 * The box is half-open: with boxX 10 and boxWidth 5, x 14.9 is inside but x 15 is not. A zero
	 * or negative size never matches.
	 */
	public static boolean withinBox(double x, double y, double boxX, double boxY, double boxWidth, double boxHeight) {
		if (x >= boxX && x < boxX + boxWidth && y >= boxY && y < boxY + boxHeight) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Uses the element's own actual position and size as the box.
	 */
	public static void withinEither(Provider<Boolean> livesOutside, double x, double y, IElement element, Action success) {
		withinEither(livesOutside, x, y, element.getActualX(), element.getActualY(), element.getSizeX(), element.getSizeY(), element, success);
	}

	/**
	 * Uses the element's own box like withinEither, but also takes a fail action.
	 */
	public static void withinEitherElse(Provider<Boolean> livesOutside, double x, double y, IElement element, Action success, Action fail) {
		withinEitherElse(livesOutside, x, y, element.getActualX(), element.getActualY(), element.getSizeX(), element.getSizeY(), element, success, fail);
	}

	/**
	 * ExtendedInventory > Normal Inventory > Normal Tooltip
	 */
	public static void withinEither(Provider<Boolean> livesOutside, double x, double y, double boxX, double boxY, double boxWidth, double boxHeight, IElement element, Action success) {
		// livesOutside is queried on every call, so the choice can change between frames. Only the
		// outside case uses the plain box test.
		if(livesOutside.request()) {
			if(withinBox(x, y, boxX, boxY, boxWidth, boxHeight)) {
				success.execute();
			}
		} else {
			// Elements inside the container leave the hit test to their own withinBoxAndGui, which
			// receives the same box.
			if(element.withinBoxAndGui(x, y, boxX, boxY, boxWidth, boxHeight)) {
				success.execute();
			}
		}
	}
	/**
	 * ExtendedInventory > Normal Inventory > Normal Tooltip
	 */
	public static void withinEitherElse(Provider<Boolean> livesOutside, double x, double y, double boxX, double boxY, double boxWidth, double boxHeight, IElement element, Action success, Action fail) {
		// Exactly one of success or fail runs on each call.
		if(livesOutside.request()) {
			if(withinBox(x, y, boxX, boxY, boxWidth, boxHeight)) {
				success.execute();
			} else {
				fail.execute();
			}
		} else {
			if(element.withinBoxAndGui(x, y, boxX, boxY, boxWidth, boxHeight)) {
				success.execute();
			} else {
				fail.execute();
			}
		}
	}

	/**
	 * Hands the lines to the gui object returned by the container, which renders them at the mouse
	 * position.
	 */
	public static void drawTooltipsList(IElementContainer container, PoseStack matrixStack, int mouseX, int mouseY, List<Component> tooltips) {
		container.getGui().m_96597_(matrixStack, tooltips, mouseX, mouseY);
	}


	/**
	 * Delegates to GuiComponent's static blit with no texture size given; the texture must already
	 * be bound, and obj is not read.
	 */
	public static void drawTexturedRect(GuiComponent obj, PoseStack matrixStack, int x, int y, int u, int v, int uw, int vh) {
		GuiComponent.m_93228_(matrixStack, x, y, u, v, uw, vh);
	}

	/**
	 * Passes an explicit texture size and float UV origin; the region is drawn at its own size, uw
	 * by vh.
	 */
	public static void drawTexturedRect(GuiComponent obj, PoseStack matrixStack, int x, int y, float u, float v, int uw, int vh, int texWidth, int texHeight) {
		GuiComponent.m_93133_(matrixStack, x, y, u, v, uw, vh, texWidth, texHeight);
	}

	/**
	 * Stretches the uw by vh texture region to rendW by rendH on screen; note that the call takes
	 * the render size before u and v.
	 */
	public static void drawTexturedRect(GuiComponent obj, PoseStack matrixStack, int x, int y, int u, int v, int uw, int vh, int rendW, int rendH, int texWidth, int texHeight) {
		GuiComponent.m_93160_(matrixStack, x, y, rendW, rendH, u, v, uw, vh, texWidth, texHeight);
	}

	// TODO: Move to a method to handle the edges.
	public static void drawTexturedRectRepeat(GuiComponent obj, PoseStack matrixStack, int x, int y,
											  int u, int v, int uw, int vh, //Texture Pattern
											  int rendW, int rendH, // Total size
											  int texWidth, int texHeight) {

		// This method is going to use blit/rect to make multiple rects to
		// match the desired display size rendering the texture in a repeating pattern
		// and handle the remaining edges by clipping the texture

		int xRepeat = rendW / uw;
		// Worked example: rendW 50 and uw 16 give 3 whole tiles and 2 leftover pixels; rendH 20
		// and vh 16 give 1 tile and 4 leftover. uw and vh must be non-zero, since integer division
		// by zero throws.
		int xRepeatR = rendW % uw;

		int yRepeat = rendH / vh;
		int yRepeatR = rendH % vh;

		int currentX = x;
		int currentY = y;
		// Full-size tiles, column by column; each one samples the same u,v region, so the pattern
		// repeats exactly.
		for(int xx = 0; xx < xRepeat; xx++) {
			currentX = x + (uw * xx);
			for(int yy = 0; yy < yRepeat; yy++) {
				currentY = y + (vh * yy);
				drawTexturedRect(obj, matrixStack, currentX, currentY, u, v, uw, vh, texWidth, texHeight);
			}
		}

		// Right strip: in the example, one 2 by 16 piece at x + 48. Render size equals region
		// size, so the piece is cropped from the pattern's left edge, not squeezed.
		if(xRepeatR > 0) {
			int cx = x + (xRepeat * uw);
			for(int yy = 0; yy < yRepeat; yy++) {
				int cy = y + (vh * yy);
				drawTexturedRect(obj, matrixStack, cx, cy, u, v, xRepeatR, vh, xRepeatR, vh, texWidth, texHeight);
			}
		}

		// Bottom strip: in the example, three 16 by 4 pieces at y + 16, cropped from the pattern's
		// top.
		if(yRepeatR > 0) {
			int cy = y + (yRepeat * vh);
			for(int xx = 0; xx < xRepeat; xx++) {
				int cx = x + (uw * xx);
				drawTexturedRect(obj, matrixStack, cx, cy, u, v, uw, yRepeatR, uw, yRepeatR, texWidth, texHeight);
			}
		}

		// The bottom-right corner is covered by neither strip, so it is drawn only when both
		// remainders exist (2 by 4 in the example).
		if(xRepeatR > 0 && yRepeatR > 0) {
			int cx = x + (xRepeat * uw);
			int cy = y + (yRepeat * vh);
			drawTexturedRect(obj, matrixStack, cx, cy, u, v, xRepeatR, yRepeatR, xRepeatR, yRepeatR, texWidth, texHeight);
		}
	}

	// TODO: Rewrite for clarity, make the direction stuff a bit more obvious.
	public static void drawProgressBar(GuiComponent obj, PoseStack matrixStack, GuiTexture texture, int x, int y, ProgressionDirection progressDirection, float scale) {
		// Draws the part of a bar texture that corresponds to scale, which is treated as a 0..1
		// fill fraction.
		bindTexture(texture.texture);

		// Only the axis of the direction is shortened; the other axis always uses the texture's
		// full size.
		boolean horizontal = progressDirection == ProgressionDirection.TO_LEFT || progressDirection == ProgressionDirection.TO_RIGHT;
		// For TO_LEFT, both the screen and texture start shift right. Width 24 at scale 0.5 gives
		// xx 12, so the right half shows and the bar grows from the right edge.
		int xx = progressDirection == ProgressionDirection.TO_LEFT ? texture.width - (int)(texture.width * scale) : 0;
		// UPWARD shifts down the same way, so the bottom part shows; other vertical directions
		// keep yy 0 and show the top part.
		int yy = progressDirection == ProgressionDirection.UPWARD ? texture.height - (int)(texture.height * scale) : 0;
		drawTexturedRect(obj, matrixStack, x + xx, y + yy, texture.startX + xx, texture.startY + yy, horizontal ? (int)(texture.width * scale) : texture.width, !horizontal ? (int)(texture.height * scale) : texture.height, texture.getTexW(), texture.getTexH());
	}

	/**
	 * Colored variant of drawProgressBar with the same offset math; its draw goes through
	 * innerBlit, which switches to the color shader after bindTexture picked the plain one.
	 */
	public static void drawProgressBar(PoseStack matrixStack, Color color, GuiTexture texture, int x, int y, ProgressionDirection proressDirection, float scale) {
		bindTexture(texture.texture);

		boolean horizontal = proressDirection == ProgressionDirection.TO_LEFT || proressDirection == ProgressionDirection.TO_RIGHT;
		int xx = proressDirection == ProgressionDirection.TO_LEFT ? texture.width - (int)(texture.width * scale) : 0;
		int yy = proressDirection == ProgressionDirection.UPWARD ? texture.height - (int)(texture.height * scale) : 0;
		drawTexturedRect(matrixStack, color, x + xx, y + yy, texture.startX + xx, texture.startY + yy, horizontal ? (int)(texture.width * scale) : texture.width, !horizontal ? (int)(texture.height * scale) : texture.height, texture.getTexW(), texture.getTexH());
	}

	/**
	 * Stretches the texture's whole region (startX, startY, width, height) to the given width and
	 * height on screen.
	 */
	public static void drawGuiTexture(Screen obj, PoseStack matrixStack, GuiTexture texture, int x, int y, int width, int height) {
		bindTexture(texture.texture);
		drawTexturedRect(obj, matrixStack, x, y, texture.startX, texture.startY, texture.width, texture.height, width, height, texture.getTexW(), texture.getTexH());
	}

	/**
	 * Colored version of the stretch above, drawn through blit and innerBlit.
	 */
	public static void drawGuiTexture(PoseStack matrixStack, GuiTexture texture, Color color, int x, int y, int width, int height) {
		bindTexture(texture.texture);
		drawTexturedRect(matrixStack, color, x, y, texture.startX, texture.startY, texture.width, texture.height, width, height, texture.getTexW(), texture.getTexH());
	}

	/**
	 * Draws the region at its native size. No texture size is passed here, unlike the overload
	 * that takes w and h; gui is not read.
	 */
	public static void renderTexture(GuiComponent obj, PoseStack matrixStack, GuiTexture tex, IElementContainer gui, int x, int y) {
		bindTexture(tex.texture);
		GuiUtils.drawTexturedRect(obj, matrixStack, x, y, tex.startX, tex.startY, tex.width, tex.height);
	}

	/**
	 * Stretches the region to w by h, using the texture's reported sheet size for the UV math.
	 */
	public static void renderTexture(GuiComponent obj, PoseStack matrixStack, GuiTexture tex, IElementContainer gui, int x, int y, int w, int h) {
		bindTexture(tex.texture);
		GuiUtils.drawTexturedRect(obj, matrixStack, x, y, tex.startX, tex.startY, tex.width, tex.height, w, h, tex.getTexW(), tex.getTexH());
	}

	/**
	 * Both bind helpers set the shader first and then bind res on texture unit 0. They must run
	 * before a draw, because the draw uses whatever shader and texture are current.
	 */
	protected static void bindTexture(VLID res) {
		RenderSystem.m_157427_(GameRenderer::m_172817_); // NOTE: This disables color shader so it doesn't stain elements
		RenderSystem.m_157456_(0, res);
	}

	/**
	 * Same as bindTexture but selects the shader that also reads vertex color.
	 */
	protected static void bindColoredTexture(VLID res) {
		RenderSystem.m_157427_(GameRenderer::m_172820_); // Needed for colored shader
		RenderSystem.m_157456_(0, res);
	}

	public static void drawTexturedRect(PoseStack matrixStack, IColor4i color, int x, int y, int u, int v, int uw, int vh) {
		// Assumes a 256 by 256 sheet, so a u of 16 maps to UV 0.0625.
		GuiUtils.blit(matrixStack, color, x, y, u, v, uw, vh, 256, 256);
	}

	public static void drawTexturedRect(PoseStack matrixStack, IColor4i color, int x, int y, float u, float v, int uw, int vh, int texWidth, int texHeight) {
		GuiUtils.blit(matrixStack, color, x, y, u, v, uw, vh, texWidth, texHeight);
	}

	public static void drawTexturedRect(PoseStack matrixStack, IColor4i color, int x, int y, int u, int v, int uw, int vh, int rendW, int rendH, int texWidth, int texHeight) {
		// Stretches the uw by vh region to rendW by rendH, with the tint applied to every vertex.
		GuiUtils.blit(matrixStack, color, x, y, rendW, rendH, u, v, uw, vh, texWidth, texHeight);
	}

	public static void blit(PoseStack matrix, IColor4i color, int x, int y, int blitOffset, int width, int height, TextureAtlasSprite sprite) {
		// Sprite UVs are taken from the sprite directly, so no division by texture size happens on
		// this path.
		innerBlit(matrix.m_85850_().m_252922_(), color, x, x + width, y, y + height, blitOffset, sprite.m_118409_(), sprite.m_118410_(), sprite.m_118411_(), sprite.m_118412_());
	}

	public static void blit(PoseStack matrix, IColor4i color, int x, int y, int blitOffset, float uOffset, float vOffset, int uWidth, int vHeight, int textureHeight, int textureWidth) {
		// blitOffset becomes the quad's z, and the drawn size equals the region size.
		innerBlit(matrix, color, x, x + uWidth, y, y + vHeight, blitOffset, uWidth, vHeight, uOffset, vOffset, textureWidth, textureHeight);
	}

	public static void blit(PoseStack matrix, IColor4i color, int x, int y, int width, int height, float uOffset, float vOffset, int uWidth, int vHeight, int textureWidth, int textureHeight) {
		// Depth is fixed at 0 here; the on-screen size (width, height) can differ from the sampled
		// size (uWidth, vHeight).
		innerBlit(matrix, color, x, x + width, y, y + height, 0, uWidth, vHeight, uOffset, vOffset, textureWidth, textureHeight);
	}

	public static void blit(PoseStack matrix, IColor4i color, int x, int y, float uOffset, float vOffset, int width, int height, int textureWidth, int textureHeight) {
		// Samples a region the same size as it draws, so nothing is stretched.
		blit(matrix, color, x, y, width, height, uOffset, vOffset, width, height, textureWidth, textureHeight);
	}

	private static void innerBlit(PoseStack matrix, IColor4i color, int x1, int x2, int y1, int y2, int blitOffset, int uWidth, int vHeight, float uOffset, float vOffset, int textureWidth, int textureHeight) {
		// Converts pixel offsets to 0..1 UVs. Example: uOffset 16, uWidth 32 and textureWidth 256
		// give minU 0.0625 and maxU 0.1875.
		innerBlit(matrix.m_85850_().m_252922_(), color, x1, x2, y1, y2, blitOffset, (uOffset + 0.0F) / textureWidth, (uOffset + uWidth) / textureWidth, (vOffset + 0.0F) / textureHeight, (vOffset + vHeight) / textureHeight);
	}

	private static void innerBlit(Matrix4f matrix4f, IColor4i color, int x1, int x2, int y1, int y2, int blitOffset, float minU, float maxU, float minV, float maxV) {
		// Every vertex gets the same four components, so the tint is uniform across the quad.
		int r = color.getRi();
		int g = color.getGi();
		int b = color.getBi();
		int a = color.getAi();

		// This overrides the shader chosen by bindTexture but keeps the texture bound on unit 0,
		// so colored draws always use the color shader.
		RenderSystem.m_157427_(GameRenderer::m_172820_); // Needed for colored shader
		BufferBuilder bufferbuilder = Tesselator.m_85913_().m_85915_();
		// The format must carry color, because each vertex below adds a color after its UV.
		bufferbuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85819_); // Be sure to add the COLOR variant here
		// Vertices go bottom-left, bottom-right, top-right, top-left in screen space (y grows
		// downward), each with its matching UV corner.
		bufferbuilder.m_252986_(matrix4f, (float)x1, (float)y2, (float)blitOffset).m_7421_(minU, maxV).m_6122_(r, g, b, a).m_5752_();
		bufferbuilder.m_252986_(matrix4f, (float)x2, (float)y2, (float)blitOffset).m_7421_(maxU, maxV).m_6122_(r, g, b, a).m_5752_();
		bufferbuilder.m_252986_(matrix4f, (float)x2, (float)y1, (float)blitOffset).m_7421_(maxU, minV).m_6122_(r, g, b, a).m_5752_();
		bufferbuilder.m_252986_(matrix4f, (float)x1, (float)y1, (float)blitOffset).m_7421_(minU, minV).m_6122_(r, g, b, a).m_5752_();

		// Finishes the buffer and draws it right away, using the shader and texture current at
		// this moment.
		BufferUploader.m_231202_(bufferbuilder.m_231175_());
	}

	/**
	 * Colored copy of the tiling above. Each tile is a separate innerBlit draw, so the 50 by 20
	 * example with a 16 by 16 pattern issues 3 + 1 + 3 + 1 = 8 draws.
	 */
	public static void drawTexturedRectRepeat(PoseStack matrixStack, Color color, int x, int y, int u, int v, int uw, int vh, int rendW, int rendH, int texWidth, int texHeight) {
		// This method is going to use blit/rect to make multiple rects to
		// match the desired display size rendering the texture in a repeating pattern
		// and handle the remaining edges by clipping the texture

		int xRepeat = rendW / uw;
		// The leftover pixels are drawn as cropped edge pieces in the same order as the uncolored
		// version: right strip, bottom strip, then the corner.
		int xRepeatR = rendW % uw;

		int yRepeat = rendH / vh;
		int yRepeatR = rendH % vh;

		int currentX = x;
		int currentY = y;
		for(int xx = 0; xx < xRepeat; xx++) {
			currentX = x + (uw * xx);
			for(int yy = 0; yy < yRepeat; yy++) {
				currentY = y + (vh * yy);
				drawTexturedRect(matrixStack, color, currentX, currentY, u, v, uw, vh, texWidth, texHeight);
			}
		}

		if(xRepeatR > 0) {
			int cx = x + (xRepeat * uw);
			for(int yy = 0; yy < yRepeat; yy++) {
				int cy = y + (vh * yy);
				drawTexturedRect(matrixStack, color, cx, cy, u, v, xRepeatR, vh, xRepeatR, vh, texWidth, texHeight);
			}
		}

		if(yRepeatR > 0) {
			int cy = y + (yRepeat * vh);
			for(int xx = 0; xx < xRepeat; xx++) {
				int cx = x + (uw * xx);
				drawTexturedRect(matrixStack, color, cx, cy, u, v, uw, yRepeatR, uw, yRepeatR, texWidth, texHeight);
			}
		}

		if(xRepeatR > 0 && yRepeatR > 0) {
			int cx = x + (xRepeat * uw);
			int cy = y + (yRepeat * vh);
			drawTexturedRect(matrixStack, color, cx, cy, u, v, xRepeatR, yRepeatR, xRepeatR, yRepeatR, texWidth, texHeight);
		}
	}

}
