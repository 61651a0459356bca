/*
 * A leaf provider holding a fixed value given at construction; request ignores the container and
 * returns that same value, null included.
 */
package com.ixnotec.vlib.registry.condition.provider.base;

import com.ixnotec.vlib.registry.condition.data.ConditionDataContainer;
import com.ixnotec.vlib.registry.condition.provider.IConditionalProvider;

public class RawValueProvider<RETURN_TYPE> implements IConditionalProvider<RETURN_TYPE> {

	protected RETURN_TYPE value;

	public RawValueProvider(RETURN_TYPE value) {
		this.value = value;
	}

	@Override
	public RETURN_TYPE request(ConditionDataContainer container) {
		return value;
	}

}
