/*
 * Checks three layout helpers: grid offsets, the texture parts cut from a sizable box or border
 * sheet, and the texture coordinates written when a GuiTexture region is drawn whole or as a
 * progress bar. The drawing checks read back the vertices in BufferUploader.DRAWN, which is
 * cleared first so only this test's quads are counted.
 */
package com.ixnotec.vlibmc.ui.client.screen.util;

import com.ixnotec.vlibmc.ui.client.screen.util.GuiSizable.SizableLocation;
import com.ixnotec.vlibmc.ui.client.screen.util.format.Alignment;
import com.ixnotec.vlibmc.ui.client.screen.util.format.ProgressionDirection;
import com.ixnotec.vlibmc.util.color.Color;
import com.ixnotec.vlibmc.util.wrapped.VLID;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class GuiLayoutTest {

    @Test
    void gridAlignmentOffsetsCellsAndGaps() {
        GridAlignment grid = new GridAlignment(6, 5, 2, 1, 3, Alignment.HORIZONTAL);
        assertEquals(0, grid.getXOffset(0));
        // Both expected offsets fit index × (cell size + gap): 2 × (6 + 2) = 16 across and 2 × (5
        // + 1) = 12 down.
        assertEquals(16, grid.getXOffset(2));
        assertEquals(12, grid.getYOffset(2));
    }

    @Test
    void sizableBoxesKeepTheirSheetSize() {
        VLID sheet = VLID.from("valkyrielib", "textures/gui/small.png");
        GuiSizableBox box = GuiSizableBox.create(sheet, 8, 0, 4, 4, 64, 32);
        GuiTexture middle = box.getGuiTexture(SizableLocation.MID);
        // The middle part starts one 4-pixel corner right of the box's start: 8 + 4 = 12.
        assertEquals(12, middle.startX);
        assertEquals(4, middle.width);
        assertEquals(64, middle.getTexW());
        assertEquals(32, box.getGuiTexture(SizableLocation.BOT_RIGHT).getTexH());
        // A border made without a sheet size is expected to report a sheet width of 256.
        assertEquals(256, GuiSizableBorder.create(sheet, 0, 0, 4, 4).getGuiTexture(SizableLocation.TOP_LEFT).getTexW());
    }

    @Test
    void texturesAreDrawnFromTheirOwnSheetSize() {
        // A 16 by 8 pixel region on a 64 by 32 sheet: u runs from 16/64 = 0.25 to 32/64 = 0.5, and
        // v reaches 8/32 = 0.25.
        GuiTexture region = new GuiTexture(VLID.from("valkyrielib", "textures/gui/small.png"), 16, 0, 32, 8, 64, 32);
        PoseStack pose = new PoseStack();
        BufferUploader.DRAWN.clear();
        GuiUtils.renderTexture(null, pose, region, null, 0, 0, 24, 24);
        GuiUtils.drawProgressBar(null, pose, region, 0, 0, ProgressionDirection.TO_RIGHT, 0.5f);
        GuiUtils.drawProgressBar(pose, Color.WHITE, region, 0, 0, ProgressionDirection.TO_RIGHT, 0.5f);

        // each quad's far corner, then its u span and far v
        List<float[]> quads = BufferUploader.DRAWN.stream().map(b -> b.vertices())
                .map(v -> new float[] {v.get(1).x, v.get(1).y, v.get(3).u, v.get(1).u, v.get(1).v}).toList();
        // Drawn at 24 by 24, the quad is stretched but keeps the region's full u and v span.
        assertArrayEquals(new float[] {24, 24, 0.25f, 0.5f, 0.25f}, quads.get(0));
        // Half progress to the right draws 8 of the 16 pixels, so u stops at 0.25 + 0.125 = 0.375,
        // while the full height keeps v at 0.25.
        assertArrayEquals(new float[] {8, 8, 0.25f, 0.375f, 0.25f}, quads.get(1));
        // Both drawProgressBar overloads are expected to write the same quad.
        assertArrayEquals(quads.get(1), quads.get(2));
    }
}
