package com.ixnotec.vlibmc.world.level.blockentity.base.color;

/**
 * Settable counterpart of IProvideBlockEntityColor; getAllColorableChannels lists the channel IDs
 * to pass to setColor.
 */
public interface IColorableBlockEntity extends IProvideBlockEntityColor {
    /**
     * void setColor(int, int);
     * <p>
     * Sets the color of the component
     *
     * @param channel Color Channel
     * @param color   Color RGB
     */
    void setColor(int channel, int color);

    /**
     * int[] getAllColorableChannels();
     * <p>
     * Returns an int[] array of the channel IDs that are valid for the component
     * <p>
     * Convenience method for simpler color change iteration
     */
    int[] getAllColorableChannels();

}
