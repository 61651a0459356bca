package com.ixnotec.vlibmc.world.level.blockentity.base.module.base;

import com.ixnotec.vlibmc.world.level.blockentity.base.module.Module;

/**
 * Builds a module; thisBuilder returns the concrete builder so that setters can chain.
 */
public interface IModuleBuilder<MODULE extends Module, BUILDER> {

    MODULE build();

    BUILDER thisBuilder();

}
