package com.ixnotec.vlib.core.ui.client.screen.element.container;

import com.ixnotec.vlib.core.ui.client.screen.element.base.IElement;
import com.ixnotec.vlib.core.ui.client.screen.element.box.SizablePanelElement;
import com.ixnotec.vlib.core.ui.client.screen.element.container.base.ElementPosition;
import com.ixnotec.vlib.core.ui.client.screen.element.scroll.ScrollBarElement;
import com.ixnotec.vlib.core.ui.client.screen.util.format.Alignment;
import com.ixnotec.vlib.core.ui.theme.client.AssetID;

/**
 * A scrollable element container with a vertical scrollbar
 */
public abstract class VScrollContainerElement extends FixedContainerElement {

    private ScrollBarElement scrollBarElement;
    private SizablePanelElement scrollBarbackground;
    private ScissorContainerElement container;

    private AssetID scrollTab;
    private AssetID scrollTabDisabled;
    /**
     * Pixels per scroll step handed to the scrollbar; stays 10, since no method here assigns it.
     */
    private int scrollSpeed = 10;
    private ElementPosition scrollTabSize;
    private int spacing;

    /**
     * Creates a scrollable element container.
     *
     * @param id The id of the element
     * @param xSize The size of the element
     * @param ySize The size of the element
     * @param scrollTabWidth The width of the scrollbar slider
     * @param scrollTabHeight The height of the scrollbar slider
     * @param scrollBox The scroll bar texture
     * @param scrollBoxDisabled The disabled scroll bar texture
     * @param containerScrollbarSpacing The spacing between the container and the scrollbar
     */
    public VScrollContainerElement(String id, int xSize, int ySize, int scrollTabWidth, int scrollTabHeight, AssetID scrollBox, AssetID scrollBoxDisabled, int containerScrollbarSpacing) {
        super(id, xSize, ySize);
        this.scrollTab = scrollBox;
        this.scrollTabDisabled = scrollBoxDisabled;
        this.scrollTabSize = new ElementPosition(scrollTabWidth, scrollTabHeight);
        this.spacing = containerScrollbarSpacing;
    }

    @Override
    public void addElements() {
        // Leaves room on the right for the scrollbar. With xSize 100, spacing 2 and tab width 6,
        // the container is 92 wide and the bar sits at x 94, a 2-pixel gap.
        this.container = new ScissorContainerElement("container", this.getSizeX() - this.spacing - this.scrollTabSize.getX(), this.getSizeY()) {
            @Override
            public void addElements() {
                // Subclass content lands in the clipped inner container, not the outer one.
                addElementsInContainer();
            }

            @Override
            public void addElement(IElement ele, int x, int y) {
                super.addElement(ele, x, y);
                // Scroll max only grows, to the lowest bottom edge added so far: an element at y
                // 40 that is 30 tall raises it to 70. A null element is passed on but leaves it
                // unchanged.
                if(ele != null) {
                    int t = y + ele.getSizeY();
                    if(this.getYScrollMax() < t) {
                        this.setScrollMax(0, t);
                    }
                }
            }
        };

        // Must follow the container assignment: the method references bind this.container here, so
        // a null container would throw. Their values are then read live on each use.
        this.scrollBarElement = new ScrollBarElement(
                "scrollbar", this.scrollTabSize.getX(), this.scrollTabSize.getY(), this.scrollTab, this.scrollTabDisabled,
                Alignment.VERTICAL, this::getSizeY,
                this.container::getYScrollMax,
                this.container::getYScroll,
                this::getScrollSpeed,
                this.container::onScrollVertical
        );

        // Uses super.addElement, because this class's override would redirect the container into
        // itself.
        super.addElement(this.container, 0 , 0);
        super.addElement(this.scrollBarElement, this.getSizeX() - this.scrollTabSize.getX(), 0);

    }

    /**
     * Adds the element to the inner scrolling container
     */
    @Override
    public void addElement(IElement ele, int x, int y) {
        // Redirects to the inner container; calling this before addElements has run throws, since
        // container is still null.
        this.container.addElement(ele, x, y);
    }

    private int getScrollSpeed() {
        return scrollSpeed;
    }

    /**
     * Adds the elements shown inside the scrolling container
     */
    public abstract void addElementsInContainer();
}
