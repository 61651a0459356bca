/*
 * Turns a builder into tooltip lines; buildTo appends them and skips a null target list.
 */
package com.ixnotec.vlibmc.util.tooltip;

import java.util.List;

import net.minecraft.network.chat.Component;

public interface ITooltipBuilder {

    public List<Component> build();

    public default void buildTo(List<Component> tooltips) {
        if (tooltips != null) { tooltips.addAll(build()); }
    }

}
