/*
 * Edits one slot's sides in an 18 by 18 cell holding up to six 6 by 6 two-state buttons, one per
 * RelativeDirection. Index 0 means the side is enabled in the shared SidedConfigWL and index 1
 * that it is disabled. mouseClickedResponse copies the clicked button's index into the config, and
 * update pulls config state back into the buttons whenever the config reports a change. Directions
 * the config lists as blocked get no button, so their fields stay null.
 */
package com.ixnotec.vlibmc.ui.client.screen.element.sidemenu.sideconfig;

import com.ixnotec.vlibmc.ui.client.screen.element.base.IElement;
import com.ixnotec.vlibmc.ui.client.screen.element.button.SequenceButton;
import com.ixnotec.vlibmc.ui.client.screen.element.container.FixedContainerElement;
import com.ixnotec.vlibmc.ui.client.screen.element.image.ImageElement;
import com.ixnotec.vlibmc.ui.client.screen.util.GridAlignment;
import com.ixnotec.vlibmc.ui.client.screen.util.format.Alignment;
import com.ixnotec.vlibmc.ui.theme.client.AssetID;
import com.ixnotec.vlibmc.ui.theme.client.StandardThemeAssets;
import com.ixnotec.vlibmc.util.StyleUtil;
import com.ixnotec.vlibmc.util.client.ComponentUtil;
import com.ixnotec.vlibmc.util.color.Color;
import com.ixnotec.vlibmc.util.math.RelativeDirection;
import com.ixnotec.vlibmc.util.tooltip.QuickTooltips;
import com.ixnotec.vlibmc.world.container.item.config.SidedConfigWL;

import java.util.List;

public class SlotConfigElement extends FixedContainerElement {

    /**
     * Theme assets handed to each side button: the enabled and disabled assets are its two
     * sequence images, and selection is drawn on hover and focus.
     */
    protected AssetID slotDisabled;
    protected AssetID slotEnabled;
    protected AssetID selection;

    /**
     * Null for any side the config blocks, which is why update checks each one before use.
     */
    protected SequenceButton back;
    protected SequenceButton top;
    protected SequenceButton left;
    protected SequenceButton front;
    protected SequenceButton right;
    protected SequenceButton bottom;

    protected final int slot;
    protected SidedConfigWL config;

    public SlotConfigElement(String id, SidedConfigWL config, int slot, AssetID slotEnabled, AssetID slotDisabled, AssetID selection) {
        super(id, 18, 18);
        this.slot = slot;
        this.config = config;
        this.slotEnabled = slotEnabled;
        this.slotDisabled = slotDisabled;
        this.selection = selection;
    }


    private SequenceButton createButton(String name, RelativeDirection rd) {
        // Passing slotEnabled before slotDisabled is what makes index 0 mean enabled, matching
        // getImageIndex and the checks in mouseClickedResponse.
        return new SequenceButton(name, 6, 6, 6, 6, slotEnabled, slotDisabled) {
            @Override
            public void addElements() {
                this.addElementHover(new ImageElement("img", selection, StandardThemeAssets.COL_DEFAULT_IMAGE_COLOR), 0, 0);
                this.addElementFocused(new ImageElement("img", selection, StandardThemeAssets.COL_DEFAULT_IMAGE_COLOR), 0, 0);
            }

            @Override
            public void initContainer() {
                super.initContainer();
                this.setIndex( getImageIndex(rd) );
            }
        };
    }

    /**
     * Enabled in the config gives 0 and disabled gives 1.
     */
    private int getImageIndex(RelativeDirection rd) {
        return config.isEnabled(slot, rd) ? 0 : 1;
    }


    @Override
    public void addElements() {
        // 6 sections, 4 are top/bottom/left/right

        List<RelativeDirection> disabledDirections = config.getBlocked();

        // Cells are 6 by 6; sides sit at cells (0,0) back, (1,0) top, (0,1) left, (1,1) front,
        // (2,1) right and (1,2) bottom, which fills the 18 by 18 cell when offsets step by 6.
        GridAlignment grid = new GridAlignment(6, 6, 0, 0, 3, Alignment.HORIZONTAL);

        // Every side is guarded the same way: a blocked side is skipped entirely, leaving its
        // field null and giving it no tooltip.
        if (!disabledDirections.contains(RelativeDirection.BACKWARD)) {
            this.addElement(back = createButton("back", RelativeDirection.BACKWARD), grid.getXOffset(0), grid.getYOffset(0));
            this.back.setTooltips(QuickTooltips.createList().add(ComponentUtil.createTranslated("label.valkyrielib.button.back").m_6270_(StyleUtil.create(Color.DARK_GREEN))));
        }

        if (!disabledDirections.contains(RelativeDirection.UP)) {
            this.addElement(top = createButton("top", RelativeDirection.UP), grid.getXOffset(1), grid.getYOffset(0));
            this.top.setTooltips(QuickTooltips.createList().add(ComponentUtil.createTranslated("label.valkyrielib.button.top").m_6270_(StyleUtil.create(Color.DARK_GREEN))));
        }

        if (!disabledDirections.contains(RelativeDirection.LEFT)) {
            this.addElement(left = createButton("left", RelativeDirection.LEFT), grid.getXOffset(0), grid.getYOffset(1));
            this.left.setTooltips(QuickTooltips.createList().add(ComponentUtil.createTranslated("label.valkyrielib.button.left").m_6270_(StyleUtil.create(Color.DARK_GREEN))));
        }


        if (!disabledDirections.contains(RelativeDirection.FORWARD)) {
            this.addElement(front = createButton("front", RelativeDirection.FORWARD), grid.getXOffset(1), grid.getYOffset(1));
            this.front.setTooltips(QuickTooltips.createList().add(ComponentUtil.createTranslated("label.valkyrielib.button.front").m_6270_(StyleUtil.create(Color.DARK_GREEN))));
        }


        if (!disabledDirections.contains(RelativeDirection.RIGHT)) {
            this.addElement(right = createButton("right", RelativeDirection.RIGHT), grid.getXOffset(2), grid.getYOffset(1));
            this.right.setTooltips(QuickTooltips.createList().add(ComponentUtil.createTranslated("label.valkyrielib.button.right").m_6270_(StyleUtil.create(Color.DARK_GREEN))));
        }


        if (!disabledDirections.contains(RelativeDirection.DOWN)) {
            this.addElement(bottom = createButton("bottom", RelativeDirection.DOWN), grid.getXOffset(1), grid.getYOffset(2));
            this.bottom.setTooltips(QuickTooltips.createList().add(ComponentUtil.createTranslated("label.valkyrielib.button.bottom").m_6270_(StyleUtil.create(Color.DARK_GREEN))));
        }
    }

    @Override
    public void update() {
        // Buttons are resynced from the config only when markUpdatedIfNeeded returns true;
        // otherwise indices set by clicks are left as they are.
        if (config.markUpdatedIfNeeded()) {
            if (back != null) back.setIndex( config.isEnabled(slot, RelativeDirection.BACKWARD) ? 0:1);
            if (top != null) top.setIndex( config.isEnabled(slot, RelativeDirection.UP) ? 0:1);
            if (left != null) left.setIndex( config.isEnabled(slot, RelativeDirection.LEFT) ? 0:1);
            if (front != null) front.setIndex( config.isEnabled(slot, RelativeDirection.FORWARD) ? 0:1);
            if (right != null) right.setIndex( config.isEnabled(slot, RelativeDirection.RIGHT) ? 0:1);
            if (bottom != null) bottom.setIndex( config.isEnabled(slot, RelativeDirection.DOWN) ? 0:1);
        }
        // super.update runs after the resync, so children update with the new indices.
        super.update();
    }

    @Override
    public void mouseClickedResponse(IElement element, double mouseX, double mouseY, int mouseButton) {
        // A null element is ignored.
        if (element == null) return;
        // Each branch reads the clicked button's index and writes the matching state for this
        // slot: index 0 enables that side and any other index disables it. Blocked sides have null
        // fields and never match, since equals is called on the clicked element.
        if (element.equals(back)) {
            if (back.getIndex() == 0) {
                config.enableDirection(slot, RelativeDirection.BACKWARD);
            }else {
                config.disableDirection(slot, RelativeDirection.BACKWARD);
            }

        }else if (element.equals(top)) {
            if (top.getIndex() == 0) {
                config.enableDirection(slot, RelativeDirection.UP);
            }else {
                config.disableDirection(slot, RelativeDirection.UP);
            }
        }else if (element.equals(left)) {
            if (left.getIndex() == 0) {
                config.enableDirection(slot, RelativeDirection.LEFT);
            }else {
                config.disableDirection(slot, RelativeDirection.LEFT);
            }
        }else if (element.equals(front)) {
            if (front.getIndex() == 0) {
                config.enableDirection(slot, RelativeDirection.FORWARD);
            }else {
                config.disableDirection(slot, RelativeDirection.FORWARD);
            }
        }else if (element.equals(right)) {
            if (right.getIndex() == 0) {
                config.enableDirection(slot, RelativeDirection.RIGHT);
            }else {
                config.disableDirection(slot, RelativeDirection.RIGHT);
            }
        }else if (element.equals(bottom)) {
            if (bottom.getIndex() == 0) {
                config.enableDirection(slot, RelativeDirection.DOWN);
            }else {
                config.disableDirection(slot, RelativeDirection.DOWN);
            }
        }
    }
}
