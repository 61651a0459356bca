/*
 * Defines an abstract provider hierarchy in which each provider computes a typed value from a
 * ConditionDataContainer through request. IfElse requests its left and right providers, compares
 * them with equals, and then requests only the chosen branch. The nested handler interface accepts
 * either a generic provider or a ValueProvider.ConditionalShort.
 */
package com.ixnotec.vlib.registry.condition.provider;

import com.ixnotec.vlib.registry.condition.data.ConditionDataContainer;
import com.ixnotec.vlib.registry.condition.provider.base.ValueProvider;

public abstract class ConditionProvider<TYPE> {

	public ConditionProvider() { }

	public abstract TYPE request(ConditionDataContainer dataContainer);

	public static abstract class Resource<RETURN_TYPE> extends ConditionProvider<RETURN_TYPE> {

		protected ConditionProvider<Integer> stack_size;

		@Override
		public RETURN_TYPE request(ConditionDataContainer dataContainer) {
			return null;
		}
	}


	public static class IfElse<RETURN_TYPE, TEST_TYPE> extends ConditionProvider<RETURN_TYPE> {

		private ConditionProvider<TEST_TYPE> left;
		private ConditionProvider<TEST_TYPE> right;

		private ConditionProvider<RETURN_TYPE> trueValue;
		private ConditionProvider<RETURN_TYPE> falseValue;

		public IfElse(ConditionProvider<TEST_TYPE> left, ConditionProvider<TEST_TYPE> right,
				ConditionProvider<RETURN_TYPE> trueValue, ConditionProvider<RETURN_TYPE> falseValue) {
			this.left = left;
			this.right = right;
			this.trueValue = trueValue;
			this.falseValue = falseValue;
		}

		/**
		 * Both operands are requested every time, left first. leftVal must not be null, since
		 * equals is called on it, while a null rightVal simply counts as unequal. Only the
		 * selected branch is requested, so the other branch's provider never runs.
		 */
		@Override
		public RETURN_TYPE request(ConditionDataContainer dataContainer) {
			TEST_TYPE leftVal = left.request(dataContainer);
			TEST_TYPE rightVal = right.request(dataContainer);

			if(leftVal.equals(rightVal)) {
				return trueValue.request(dataContainer);
			}
			return falseValue.request(dataContainer);
		}
	}

	public interface ConditionProviderHandler<RETURN_TYPE> {
		void injectHandler(ConditionProvider<RETURN_TYPE> conditionProvider);
		void injectHandler(ValueProvider.ConditionalShort conditionProvider);
	}



}
