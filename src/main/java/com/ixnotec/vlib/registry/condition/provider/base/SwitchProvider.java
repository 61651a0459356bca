/*
 * Implements a switch node: the test provider is evaluated once, then the cases are checked in
 * list order. The first case whose value equals the test result supplies the answer, and
 * returnDefault is used when none matches.
 */
package com.ixnotec.vlib.registry.condition.provider.base;

import com.google.common.collect.Lists;
import com.ixnotec.vlib.registry.condition.data.ConditionDataContainer;
import com.ixnotec.vlib.registry.condition.provider.IConditionalProvider;

import java.util.List;

public class SwitchProvider<RETURN_VALUE, TEST_TYPE> implements IConditionalProvider<RETURN_VALUE> {

	private IConditionalProvider<TEST_TYPE> testCondition;
	private IConditionalProvider<RETURN_VALUE> returnDefault;

	private List<SwitchCase<RETURN_VALUE, TEST_TYPE>> cases = Lists.newArrayList();

	public SwitchProvider(IConditionalProvider<TEST_TYPE> testCondition, IConditionalProvider<RETURN_VALUE> returnDefault, List<SwitchCase<RETURN_VALUE, TEST_TYPE>> cases) {
		this.testCondition = testCondition;
		this.returnDefault = returnDefault;
		// The given list is stored by reference, replacing the empty list from the field
		// initializer, so it must not be null.
		this.cases = cases;
	}


	@Override
	public RETURN_VALUE request(ConditionDataContainer container) {
		TEST_TYPE test = this.testCondition.request(container);

		for(SwitchCase<RETURN_VALUE, TEST_TYPE> c : cases) {
			if(c.test(container, test)) {
				return c.request(container);
			}
		}

		return this.returnDefault.request(container);
	}


	public static class SwitchCase<RETURN_VALUE, TEST_TYPE> {

		protected IConditionalProvider<TEST_TYPE> testValue;
		protected IConditionalProvider<RETURN_VALUE> result;

		public SwitchCase(IConditionalProvider<TEST_TYPE> testValue, IConditionalProvider<RETURN_VALUE> result) {
			this.testValue = testValue;
			this.result = result;
		}

		/**
		 * equals is called on the case's own value, so that value must not be null; a null test
		 * result simply matches no case.
		 */
		public boolean test(ConditionDataContainer container, TEST_TYPE val) {
			return testValue.request(container).equals(val);
		}

		public RETURN_VALUE request(ConditionDataContainer container) {
			return result.request(container);
		}

	}

}
