/*
 * A generic provider whose request returns null for any container, and whose packet methods
 * neither write nor read any bytes.
 */
package com.ixnotec.vlibmc.dataregistry.provider.random;

import com.ixnotec.vlibmc.dataregistry.conditiondata.ConditionContainerProvider;
import com.ixnotec.vlibmc.dataregistry.provider.Provider;

import net.minecraft.class_2540;

public class WeightedRandomProvider<RETURN_TYPE> extends Provider<RETURN_TYPE> {


	@Override
	public RETURN_TYPE request(ConditionContainerProvider containerProvider) {
		return null;
	}

	@Override
	public void writePacketData(class_2540 buffer) {

	}

	@Override
	public void readPacketData(class_2540 buffer) {

	}
}
