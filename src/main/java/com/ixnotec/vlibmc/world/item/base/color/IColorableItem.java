/*
 * Declares one method returning the colorable channels as an int array.
 */
package com.ixnotec.vlibmc.world.item.base.color;

@Deprecated
public interface IColorableItem {
    
    public int[] getAllColorableChannels();
}
