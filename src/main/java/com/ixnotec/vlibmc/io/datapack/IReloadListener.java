package com.ixnotec.vlibmc.io.datapack;

import com.ixnotec.vlibmc.util.wrapped.VLID;

import net.minecraft.server.packs.resources.PreparableReloadListener;

/**
 * A listener run on every server data (re)load. Forge adds it to its reload event, Fabric wraps
 * it in a listener identified by getID.
 */
public interface IReloadListener extends PreparableReloadListener {

    VLID getID();

}
