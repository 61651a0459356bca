/*
 * Supplies condition leaves that read a stored value from a ConditionDataContainer by ConditionID.
 * Each nested subclass binds the shared valueID field to one value type. On request it asks the
 * container for the matching typed condition and returns its getValue result, so the value is read
 * fresh on every request rather than captured at construction.
 */
package com.ixnotec.vlib.registry.condition.provider.base;

import com.ixnotec.vlib.registry.condition.data.ConditionDataContainer;
import com.ixnotec.vlib.registry.condition.data.base.ConditionID;
import com.ixnotec.vlib.registry.condition.provider.IConditionalProvider;

public abstract class ValueProvider<RESULT> implements IConditionalProvider<RESULT> {

	/**
	 * Set once by the constructor and used by every subclass as the lookup key; which typed lookup
	 * on the container is used is chosen by the subclass, not by the ID.
	 */
	protected ConditionID valueID;

	public ValueProvider(ConditionID valueID) {
		this.valueID = valueID;
	}


	public static class ConditionalBoolean extends ValueProvider<Boolean> {

		public ConditionalBoolean(ConditionID valueID) {
			super(valueID);
		}

		@Override
		public Boolean request(ConditionDataContainer container) {
			// The result is returned boxed; when it feeds TestBoolean it is unboxed there, so a
			// null value would fail at that point instead.
			return container.getBooleanCondition(this.valueID).getValue();
		}
	}

	public static class ConditionalByte extends ValueProvider<Byte> {

		public ConditionalByte(ConditionID valueID) {
			super(valueID);
		}

		@Override
		public Byte request(ConditionDataContainer container) {
			return container.getByteCondition(this.valueID).getValue();
		}
	}

	public static class ConditionalShort extends ValueProvider<Short> {

		public ConditionalShort(ConditionID valueID) {
			super(valueID);
		}

		@Override
		public Short request(ConditionDataContainer container) {
			return container.getShortCondition(this.valueID).getValue();
		}
	}


	public static class ConditionalInt extends ValueProvider<Integer> {

		/**
		 * The constructor parameter is named id but is stored in the same valueID field as in the
		 * other subclasses.
		 */
		public ConditionalInt(ConditionID id) {
			super(id);
		}

		@Override
		public Integer request(ConditionDataContainer container) {
			return container.getIntCondition(this.valueID).getValue();
		}
	}


	public static class ConditionalLong extends ValueProvider<Long> {

		public ConditionalLong(ConditionID valueID) {
			super(valueID);
		}

		@Override
		public Long request(ConditionDataContainer container) {
			return container.getLongCondition(this.valueID).getValue();
		}
	}


	public static class ConditionalFloat extends ValueProvider<Float> {

		public ConditionalFloat(ConditionID valueID) {
			super(valueID);
		}

		@Override
		public Float request(ConditionDataContainer container) {
			return container.getFloatCondition(this.valueID).getValue();
		}
	}


	public static class ConditionalDouble extends ValueProvider<Double> {

		public ConditionalDouble(ConditionID valueID) {
			super(valueID);
		}

		@Override
		public Double request(ConditionDataContainer container) {
			return container.getDoubleCondition(this.valueID).getValue();
		}
	}


	public static class ConditionalString extends ValueProvider<String> {

		public ConditionalString(ConditionID valueID) {
			super(valueID);
		}

		@Override
		public String request(ConditionDataContainer container) {
			return container.getStringCondition(this.valueID).getValue();
		}
	}

}
