/*
 * Builds if/else nodes for condition trees: a node compares two operand providers with a
 * RelationalOperator and then evaluates one of two result providers. The base class owns the
 * operands, operator and branches and fixes the control flow in request. Each nested subclass
 * supplies test for one operand type, unboxing Boolean, numeric or String values before comparing.
 * Because the branches are themselves IConditionalProvider instances, nodes can be nested so that
 * a branch is another if/else or a switch.
 */
package com.ixnotec.vlib.registry.condition.provider.base;

import com.ixnotec.vlib.core.util.logic.operators.RelationalOperator;
import com.ixnotec.vlib.registry.condition.data.ConditionDataContainer;
import com.ixnotec.vlib.registry.condition.provider.IConditionalProvider;

public abstract class IfElseProvider<RETURN_VALUE, TEST_TYPE> implements IConditionalProvider<RETURN_VALUE> {

	protected final IConditionalProvider<TEST_TYPE> left;
	protected final RelationalOperator testType;
	protected final IConditionalProvider<TEST_TYPE> right;

	protected final IConditionalProvider<RETURN_VALUE> trueReturn;
	protected final IConditionalProvider<RETURN_VALUE> falseReturn;

	public IfElseProvider(
			IConditionalProvider<TEST_TYPE> left, RelationalOperator testType, IConditionalProvider<TEST_TYPE> right,
			IConditionalProvider<RETURN_VALUE> trueValue, IConditionalProvider<RETURN_VALUE> falseValue) {

		this.left = left;
		this.testType = testType;
		this.right = right;

		this.trueReturn = trueValue;
		this.falseReturn = falseValue;
	}

	/**
	 * Final so every subclass keeps the same order: run test first, then request exactly one
	 * branch. The unselected branch provider is never asked for a value.
	 */
	@Override
	public final RETURN_VALUE request(ConditionDataContainer container) {
		if(this.test(container, this.left, this.testType, this.right)) {
			return this.trueReturn.request(container);
		}
		return this.falseReturn.request(container);
	}

	/**
	 * Receives the node's own fields as arguments; implementations request both operands and
	 * return true when the pair satisfies the operator.
	 */
	protected abstract boolean test(ConditionDataContainer container,
			IConditionalProvider<TEST_TYPE> left, RelationalOperator testType, IConditionalProvider<TEST_TYPE> right);


	public static class TestBoolean<RETURN_TYPE> extends IfElseProvider<RETURN_TYPE, Boolean> {

		public TestBoolean(IConditionalProvider<Boolean> left, RelationalOperator testType, IConditionalProvider<Boolean> right, IConditionalProvider<RETURN_TYPE> trueValue, IConditionalProvider<RETURN_TYPE> falseValue) {
			super(left, testType, right, trueValue, falseValue);
		}

		/**
		 * Only EQUAL and NOT_EQUAL have a meaning for booleans; every other operator falls to
		 * default and yields false, which sends request to the false branch.
		 */
		@Override
		protected boolean test(ConditionDataContainer container,
				IConditionalProvider<Boolean> left, RelationalOperator testType, IConditionalProvider<Boolean> right) {

			// Assigning to a primitive unboxes the result, so a provider returning null throws
			// NullPointerException here rather than reaching the switch.
			boolean lv = left.request(container);
			boolean rv = right.request(container);

			switch (testType) {
				case EQUAL:
					return lv == rv;
				case NOT_EQUAL:
					return lv != rv;
				default:
					return false;
			}
		}
	}


	public static class TestByte<RETURN_TYPE> extends IfElseProvider<RETURN_TYPE, Byte> {

		public TestByte(IConditionalProvider<Byte> left, RelationalOperator testType, IConditionalProvider<Byte> right, IConditionalProvider<RETURN_TYPE> trueValue, IConditionalProvider<RETURN_TYPE> falseValue) {
			super(left, testType, right, trueValue, falseValue);
		}

		@Override
		protected boolean test(ConditionDataContainer container,
				IConditionalProvider<Byte> left, RelationalOperator testType, IConditionalProvider<Byte> right) {

			// Both bytes are widened to int before comparison, so the signed range holds: for
			// example lv = -1 and rv = 5 makes LESS_THAN true.
			byte lv = left.request(container);
			byte rv = right.request(container);

			switch (testType) {
			case EQUAL:
				return lv == rv;
			case NOT_EQUAL:
				return lv != rv;
			case GREATER_THAN:
				return lv > rv;
			case LESS_THAN:
				return lv < rv;
			case GREATER_THAN_OR_EQUAL:
				return lv >= rv;
			case LESS_THAN_OR_EQUAL:
				return lv <= rv;
			// An operator not listed above yields false and selects the false branch.
			default:
				return false;
			}
		}
	}


	public static class TestShort<RETURN_TYPE> extends IfElseProvider<RETURN_TYPE, Short> {

		public TestShort(IConditionalProvider<Short> left, RelationalOperator testType, IConditionalProvider<Short> right, IConditionalProvider<RETURN_TYPE> trueValue, IConditionalProvider<RETURN_TYPE> falseValue) {
			super(left, testType, right, trueValue, falseValue);
		}

		@Override
		protected boolean test(ConditionDataContainer container,
				IConditionalProvider<Short> left, RelationalOperator testType, IConditionalProvider<Short> right) {

			// Unboxing works as in the byte test; a null operand throws before the comparison.
			short lv = left.request(container);
			short rv = right.request(container);

			switch (testType) {
			case EQUAL:
				return lv == rv;
			case NOT_EQUAL:
				return lv != rv;
			case GREATER_THAN:
				return lv > rv;
			case LESS_THAN:
				return lv < rv;
			case GREATER_THAN_OR_EQUAL:
				return lv >= rv;
			case LESS_THAN_OR_EQUAL:
				return lv <= rv;
			default:
				return false;
			}
		}
	}


	public static class TestInt<RETURN_TYPE> extends IfElseProvider<RETURN_TYPE, Integer> {

		public TestInt(IConditionalProvider<Integer> left, RelationalOperator testType, IConditionalProvider<Integer> right, IConditionalProvider<RETURN_TYPE> trueValue, IConditionalProvider<RETURN_TYPE> falseValue) {
			super(left, testType, right, trueValue, falseValue);
		}

		@Override
		protected boolean test(ConditionDataContainer container,
				IConditionalProvider<Integer> left, RelationalOperator testType, IConditionalProvider<Integer> right) {

			// Comparing primitives rather than Integer objects means == tests value, not identity:
			// 1000 == 1000 is true here even though two boxed 1000s need not be the same object.
			int lv = left.request(container);
			int rv = right.request(container);

			switch (testType) {
			case EQUAL:
				return lv == rv;
			case NOT_EQUAL:
				return lv != rv;
			case GREATER_THAN:
				return lv > rv;
			case LESS_THAN:
				return lv < rv;
			case GREATER_THAN_OR_EQUAL:
				return lv >= rv;
			case LESS_THAN_OR_EQUAL:
				return lv <= rv;
			default:
				return false;
			}
		}
	}

	public static class TestLong<RETURN_TYPE> extends IfElseProvider<RETURN_TYPE, Long> {

		public TestLong(IConditionalProvider<Long> left, RelationalOperator testType, IConditionalProvider<Long> right, IConditionalProvider<RETURN_TYPE> trueValue, IConditionalProvider<RETURN_TYPE> falseValue) {
			super(left, testType, right, trueValue, falseValue);
		}

		@Override
		protected boolean test(ConditionDataContainer container,
				IConditionalProvider<Long> left, RelationalOperator testType, IConditionalProvider<Long> right) {

			// The long operands are compared exactly as values, with no conversion to floating
			// point.
			long lv = left.request(container);
			long rv = right.request(container);

			switch (testType) {
			case EQUAL:
				return lv == rv;
			case NOT_EQUAL:
				return lv != rv;
			case GREATER_THAN:
				return lv > rv;
			case LESS_THAN:
				return lv < rv;
			case GREATER_THAN_OR_EQUAL:
				return lv >= rv;
			case LESS_THAN_OR_EQUAL:
				return lv <= rv;
			default:
				return false;
			}
		}
	}




	public static class TestFloat<RETURN_TYPE> extends IfElseProvider<RETURN_TYPE, Float> {

		public TestFloat(IConditionalProvider<Float> left, RelationalOperator testType, IConditionalProvider<Float> right, IConditionalProvider<RETURN_TYPE> trueValue, IConditionalProvider<RETURN_TYPE> falseValue) {
			super(left, testType, right, trueValue, falseValue);
		}

		@Override
		protected boolean test(ConditionDataContainer container,
				IConditionalProvider<Float> left, RelationalOperator testType, IConditionalProvider<Float> right) {

			// Primitive float comparison follows IEEE 754: if either operand is NaN, every case
			// except NOT_EQUAL returns false, and 0.0f == -0.0f is true.
			float lv = left.request(container);
			float rv = right.request(container);

			switch (testType) {
			case EQUAL:
				return lv == rv;
			case NOT_EQUAL:
				return lv != rv;
			case GREATER_THAN:
				return lv > rv;
			case LESS_THAN:
				return lv < rv;
			case GREATER_THAN_OR_EQUAL:
				return lv >= rv;
			case LESS_THAN_OR_EQUAL:
				return lv <= rv;
			default:
				return false;
			}
		}
	}




	public static class TestDouble<RETURN_TYPE> extends IfElseProvider<RETURN_TYPE, Double> {

		public TestDouble(IConditionalProvider<Double> left, RelationalOperator testType, IConditionalProvider<Double> right, IConditionalProvider<RETURN_TYPE> trueValue, IConditionalProvider<RETURN_TYPE> falseValue) {
			super(left, testType, right, trueValue, falseValue);
		}

		@Override
		protected boolean test(ConditionDataContainer container,
				IConditionalProvider<Double> left, RelationalOperator testType, IConditionalProvider<Double> right) {

			// The same IEEE 754 rules as the float test apply to these doubles, including NaN and
			// signed zero.
			double lv = left.request(container);
			double rv = right.request(container);

			switch (testType) {
			case EQUAL:
				return lv == rv;
			case NOT_EQUAL:
				return lv != rv;
			case GREATER_THAN:
				return lv > rv;
			case LESS_THAN:
				return lv < rv;
			case GREATER_THAN_OR_EQUAL:
				return lv >= rv;
			case LESS_THAN_OR_EQUAL:
				return lv <= rv;
			default:
				return false;
			}
		}
	}


	public static class TestString<RETURN_TYPE> extends IfElseProvider<RETURN_TYPE, String> {

		public TestString(IConditionalProvider<String> left, RelationalOperator testType, IConditionalProvider<String> right, IConditionalProvider<RETURN_TYPE> trueValue, IConditionalProvider<RETURN_TYPE> falseValue) {
			super(left, testType, right, trueValue, falseValue);
		}

		@Override
		protected boolean test(ConditionDataContainer container,
				IConditionalProvider<String> left, RelationalOperator testType, IConditionalProvider<String> right) {

			// Strings stay as references, so a null operand is possible here and is handled below
			// rather than by unboxing.
			String lv = left.request(container);
			String rv = right.request(container);

			// With either side null the test is false for every operator, so EQUAL and NOT_EQUAL
			// both pick the false branch; for example null versus "a" does not count as not equal.
			if(lv != null && rv != null) {
				// Only content equality is tested; ordering operators such as GREATER_THAN fall to
				// default and return false.
				switch (testType) {
				case EQUAL:
					return lv.equals(rv);
				case NOT_EQUAL:
					return !lv.equals(rv);
				default:
					return false;
				}
			}

			return false;
		}
	}



}
