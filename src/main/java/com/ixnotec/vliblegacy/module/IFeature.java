package com.ixnotec.vliblegacy.module;

import net.minecraftforge.common.config.ConfigCategory;

/**
 * A feature of a module, set up from its config category.
 */
public interface IFeature {

	void initFeature(ConfigCategory config);
}
