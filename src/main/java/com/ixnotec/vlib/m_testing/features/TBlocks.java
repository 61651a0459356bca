/*
 * A block feature for the testing module whose config step reads nothing from its category.
 */
package com.ixnotec.vlib.m_testing.features;

import com.ixnotec.vlib.lib.module.feature.VLBlocks;

import net.minecraftforge.common.config.ConfigCategory;

public class TBlocks extends VLBlocks {

	@Override
	public void initFeature(ConfigCategory config) {
		
	}

}
