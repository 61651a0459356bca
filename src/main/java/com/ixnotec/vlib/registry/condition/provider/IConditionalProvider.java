/*
 * Common contract for every node in a condition tree: produce a typed value from a
 * ConditionDataContainer.
 */
package com.ixnotec.vlib.registry.condition.provider;

import com.ixnotec.vlib.registry.condition.data.ConditionDataContainer;

public interface IConditionalProvider<TYPE> {

	public TYPE request(ConditionDataContainer dataContainer);

}
