/*
 * Exposes an optional sided slot configuration per resource kind; an empty result means none for
 * that kind.
 */
package com.ixnotec.vlibmc.world.container.item.config;

import java.util.Optional;

public interface ISidedConfigurable {
	Optional<SidedConfigWL> getSidedConfigCopy(ISidedConfigurable.ConfigType type);

	enum ConfigType {
		ITEM,
		FLUID,
		ENERGY;
	}
}
