package com.ixnotec.vlibmc.ui.client.screen.util;

import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;

/**
 * Shared constants for screen drawing code.
 */
public class TexUtils {

    /**
     * Kept here so callers need not reach into TextureAtlas directly.
     */
    public static final ResourceLocation BLOCKS_TEX = TextureAtlas.f_118259_;

    // Shared anonymous instance passed to the GuiComponent based drawing helpers.
    public static final GuiComponent DRAWER = new GuiComponent(){};
}
