package com.ixnotec.vlibmc.world.level.block.base.color;

/**
 * The block colour registered for colourable blocks.
 */
public class BlockColor {

    /**
     * Asks the state's block when it is an IProvideBlockColor; -1 (no tint) otherwise.
     */
    public static final net.minecraft.client.color.block.BlockColor GENERIC = (state, reader, pos, channel) ->
            state.m_60734_() instanceof IProvideBlockColor block ? block.getColor(reader, state, pos, channel) : -1;

}
