package com.ixnotec.vlibmc.ui.client.screen.util;

import com.ixnotec.vlibmc.ui.client.screen.util.GuiSizable.SizableLocation;
import com.ixnotec.vlibmc.ui.client.screen.util.format.Alignment;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class GuiLayoutTest {

    @Test
    void gridAlignmentOffsetsCellsAndGaps() {
        GridAlignment grid = new GridAlignment(6, 5, 2, 1, 3, Alignment.HORIZONTAL);
        assertEquals(0, grid.getXOffset(0));
        assertEquals(16, grid.getXOffset(2));
        assertEquals(12, grid.getYOffset(2));
    }

    @Test
    void sizableBoxesKeepTheirSheetSize() {
        VLID sheet = VLID.from("valkyrielib", "textures/gui/small.png");
        GuiSizableBox box = GuiSizableBox.create(sheet, 8, 0, 4, 4, 64, 32);
        GuiTexture middle = box.getGuiTexture(SizableLocation.MID);
        assertEquals(12, middle.startX);
        assertEquals(4, middle.width);
        assertEquals(64, middle.getTexW());
        assertEquals(32, box.getGuiTexture(SizableLocation.BOT_RIGHT).getTexH());
        assertEquals(256, GuiSizableBorder.create(sheet, 0, 0, 4, 4).getGuiTexture(SizableLocation.TOP_LEFT).getTexW());
    }
}
