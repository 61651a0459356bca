/*
 * Holds typed condition values that are compared against another value with a relational operator
 * and are saved to and loaded from NBT compounds. The abstract base keeps an id, a type tag, its
 * own copy of the allowed scopes, a current value and a default. Each nested subclass fixes the
 * value type and supplies the comparison, copying, template application and NBT reading and
 * writing. A caller typically makes an instance with copy(), refreshes its settings with
 * applyParameters(template), fills the value through setValue or readFromNBT, and then calls
 * testCondition. Each subclass stores its value under the key "value" inside a sub-compound named
 * by the id's string form, so one instance's writeToNBT and readFromNBT use the same keys.
 */
package com.ixnotec.vlib.registry.condition.data;

import com.google.common.collect.Lists;
import com.ixnotec.vlib.core.io.nbt.INBTHandler;
import com.ixnotec.vlib.core.util.logic.operators.RelationalOperator;
import com.ixnotec.vlib.core.util.math.MathUtil;
import com.ixnotec.vlib.registry.condition.data.base.ConditionID;
import com.ixnotec.vlib.registry.condition.data.base.ConditionScope;
import com.ixnotec.vlib.registry.condition.data.base.ConditionType;

import java.util.List;
import java.util.Objects;

import net.minecraft.nbt.CompoundNBT;

/**
 * Condition Data holds a value an relational comparison instructions.
 *
 * @param <FINAL_TYPE> The object using the parameters
 * @param <VARIABLE_TYPE> The raw data to be worked with
 */
public abstract class ConditionData<FINAL_TYPE extends ConditionData, VARIABLE_TYPE> implements INBTHandler<FINAL_TYPE> {

	/**
	 * The id's string form names the NBT sub-compound in every readFromNBT and writeToNBT, and
	 * copy passes this same id object to the new instance.
	 */
	protected ConditionID id;
	protected ConditionType type;
	/**
	 * Belongs to this instance: the constructor and applyParameters fill it by copying elements,
	 * so later changes to a caller's list do not reach it.
	 */
	protected List<ConditionScope> scopes;

	/**
	 * The constructor never sets this, so it stays null until setValue or a readFromNBT that finds
	 * its sub-compound assigns it.
	 */
	protected VARIABLE_TYPE value;
	/**
	 * Set by the constructor, replaced by applyParameters and passed on by copy; it is not copied
	 * into value by any of the methods here.
	 */
	protected VARIABLE_TYPE valueDefault;

	/**
	 * The scopes are copied into a fresh list rather than kept by reference, and duplicates are
	 * kept. A null scopes list makes addAll throw a NullPointerException.
	 */
	public ConditionData(ConditionID id, ConditionType type, List<ConditionScope> scopes, VARIABLE_TYPE valueDefault){
		this.scopes = Lists.newArrayList();
		this.id = id;
		this.type = type;
		this.valueDefault = valueDefault;
		this.scopes.addAll(scopes);
	}

	/**
	 * Builds a new array on each call, sized to the list, so writes to the array do not change
	 * this instance's scopes.
	 */
	protected ConditionScope[] getScopesArray(){
		return this.scopes.toArray(new ConditionScope[this.scopes.size()]);
	}

	public final VARIABLE_TYPE getValue(){
		return this.value;
	}

	/**
	 * Stores the value without a range check. ByteCondition overrides this to clamp; the other
	 * numeric subclasses clamp only inside applyParameters.
	 */
	public void setValue(VARIABLE_TYPE value){
		this.value = value;
	}

	public ConditionID getId(){
		return this.id;
	}

	/**
	 * A null scope returns false without touching the list; otherwise membership uses the scope's
	 * equals.
	 */
	public boolean isValidScope(ConditionScope scope){
		return (scope != null) ? this.scopes.contains(scope) : false;
	}

	/**
	 * Puts this.value on the left and other on the right: a value of 3 with LESS_THAN and other 5
	 * gives true. Operators a subclass does not handle give false.
	 */
	public abstract boolean testCondition(RelationalOperator operators, VARIABLE_TYPE other);

	/**
	 * The copy gets the same id, default, bounds and a new scopes list, but not the current value,
	 * so its value starts as null.
	 */
	public abstract FINAL_TYPE copy();

	/**
	 * Overwrites the settings (default, scopes and, for numeric types, bounds) from the template
	 * while keeping the current value.
	 */
	public abstract void applyParameters(FINAL_TYPE template);

	public static class BooleanCondition extends ConditionData<BooleanCondition, Boolean> {

		/**
		 * Shared instance with id "empty:boolean", every scope and a default of false; each
		 * subclass has a matching EMPTY with its own id and a zero or empty-string default.
		 */
		public static BooleanCondition EMPTY = new BooleanCondition(ConditionID.fromString("empty:boolean"), Lists.newArrayList(ConditionScope.getAll()), false);

		public BooleanCondition(ConditionID id, List<ConditionScope> scopes, boolean valueDefault) {
			super(id, ConditionType.BOOLEAN, scopes, valueDefault);
		}


		@Override
		public boolean testCondition(RelationalOperator operators, Boolean other) {
			// Only EQUAL and NOT_EQUAL have cases; ordering operators fall through to the final
			// false.
			switch (operators){
				case EQUAL: return this.value == other;
				case NOT_EQUAL: return this.value != other;
			}
			return false;
		}

		@Override
		public BooleanCondition copy() {
			List<ConditionScope> copy = Lists.newArrayList(this.scopes);
			return new BooleanCondition(this.id, copy, this.valueDefault);
		}

		@Override
		public void applyParameters(BooleanCondition template) {
			this.valueDefault = template.valueDefault;
			this.scopes.clear();
			this.scopes.addAll(template.scopes);
		}

		@Override
		public BooleanCondition readFromNBT(CompoundNBT nbt) {
			// If the lookup yields null, value keeps whatever it held before. The method returns
			// this so the call can be chained.
			CompoundNBT n = nbt.func_74775_l(this.id.toString());
			if(n != null){
				this.value = n.func_74767_n("value");
			}

			return this;
		}

		@Override
		public CompoundNBT writeToNBT(CompoundNBT nbt) {
			CompoundNBT n = new CompoundNBT();
			// The cast unboxes value, so writing before any value is set throws a
			// NullPointerException.
			n.func_74757_a("value", (boolean) this.value);
			nbt.func_218657_a(this.id.toString(), n);
			return nbt;
		}
	}

	public static class ByteCondition extends ConditionData<ByteCondition, Byte> {

		public static ByteCondition EMPTY = new ByteCondition(ConditionID.fromString("empty:byte"), Lists.newArrayList(ConditionScope.getAll()), (byte) 0);

		/**
		 * Bounds used for clamping; the three-argument constructor sets them to the full byte
		 * range.
		 */
		protected byte min;
		protected byte max;

		public ByteCondition(ConditionID id, List<ConditionScope> scopes, byte valueDefault) {
			this(id, scopes, valueDefault, Byte.MIN_VALUE, Byte.MAX_VALUE);
		}

		public ByteCondition(ConditionID id, List<ConditionScope> scopes, byte valueDefault, byte valueMin, byte valueMax) {
			super(id, ConditionType.BYTE, scopes, valueDefault);
			this.min = valueMin;
			this.max = valueMax;
		}


		@Override
		public void setValue(Byte value) {
			// Passes the new value through MathUtil.clamp with this instance's min and max, so
			// later comparisons see the clamped value.
			this.value = MathUtil.clamp(value, this.min, this.max);
		}

		@Override
		public boolean testCondition(RelationalOperator operator, Byte other) {
			switch (operator){
				case EQUAL: return this.value == other;
				case NOT_EQUAL: return this.value != other;
				// The ordering cases unbox both operands, so a null value or a null other throws a
				// NullPointerException.
				case LESS_THAN: return this.value < other;
				case LESS_THAN_OR_EQUAL: return this.value <= other;
				case GREATER_THAN: return this.value > other;
				case GREATER_THAN_OR_EQUAL: return this.value >= other;
			}
			return false;
		}

		@Override
		public ByteCondition copy() {
			List<ConditionScope> copy = Lists.newArrayList(this.scopes);
			return new ByteCondition(this.id, copy, this.valueDefault, this.min, this.max);
		}

		@Override
		public void applyParameters(ByteCondition template) {
			this.valueDefault = template.valueDefault;
			this.min = template.min;
			this.max = template.max;
			// The null check leaves an unset value null instead of unboxing it; a set value is
			// clamped to the template's new bounds.
			if(this.value != null){
				this.value = MathUtil.clamp(this.value, this.min, this.max);
			}
			// The list is cleared and refilled rather than merged, so afterwards the scopes match
			// the template's list exactly, in its order.
			this.scopes.clear();
			this.scopes.addAll(template.scopes);
		}

		@Override
		public ByteCondition readFromNBT(CompoundNBT nbt) {
			CompoundNBT n = nbt.func_74775_l(this.id.toString());
			if(n != null){
				// A stored value is assigned directly without passing through the overridden
				// setValue.
				this.value = n.func_74771_c("value");
			}
			return this;
		}

		@Override
		public CompoundNBT writeToNBT(CompoundNBT nbt) {
			CompoundNBT n = new CompoundNBT();
			// Unboxes value for the write, so a null value throws a NullPointerException here as
			// well.
			n.func_74774_a("value", this.value);
			nbt.func_218657_a(this.id.toString(), n);
			return nbt;
		}
	}



	public static class ShortCondition extends ConditionData<ShortCondition, Short> {

		public static ShortCondition EMPTY = new ShortCondition(ConditionID.fromString("empty:short"), Lists.newArrayList(ConditionScope.getAll()), (short) 0);

		protected short min;
		protected short max;

		public ShortCondition(ConditionID id, List<ConditionScope> scopes, short valueDefault) {
			// With the full short range as bounds, clamping in applyParameters leaves every value
			// unchanged.
			this(id, scopes, valueDefault, Short.MIN_VALUE, Short.MAX_VALUE);
		}

		public ShortCondition(ConditionID id, List<ConditionScope> scopes, short valueDefault, short min, short max) {
			super(id, ConditionType.SHORT, scopes, valueDefault);
			this.min = min;
			this.max = max;
		}

		@Override
		public boolean testCondition(RelationalOperator operator, Short other) {
			switch (operator){
				// Objects.equals tolerates nulls: both null gives true, and only one null gives
				// false. The ordering cases below still unbox and throw on null.
				case EQUAL: return Objects.equals(this.value, other);
				case NOT_EQUAL: return !Objects.equals(this.value, other);
				case LESS_THAN: return this.value < other;
				case LESS_THAN_OR_EQUAL: return this.value <= other;
				case GREATER_THAN: return this.value > other;
				case GREATER_THAN_OR_EQUAL: return this.value >= other;
			}
			return false;
		}

		@Override
		public ShortCondition copy() {
			List<ConditionScope> copy = Lists.newArrayList(this.scopes);
			return new ShortCondition(this.id, copy, this.valueDefault, this.min, this.max);
		}

		@Override
		public void applyParameters(ShortCondition template) {
			this.valueDefault = template.valueDefault;
			this.min = template.min;
			this.max = template.max;
			// Same rule as ByteCondition: only a value that is already set is clamped.
			if(this.value != null){
				this.value = MathUtil.clamp(this.value, this.min, this.max);
			}
			this.scopes.clear();
			this.scopes.addAll(template.scopes);
		}

		@Override
		public ShortCondition readFromNBT(CompoundNBT nbt) {
			CompoundNBT n = nbt.func_74775_l(this.id.toString());
			if(n != null){
				this.value = n.func_74765_d("value");
			}
			return this;
		}

		@Override
		public CompoundNBT writeToNBT(CompoundNBT nbt) {
			CompoundNBT n = new CompoundNBT();
			// As in the other numeric subclasses, an unset value throws on unboxing.
			n.func_74777_a("value", this.value);
			nbt.func_218657_a(this.id.toString(), n);
			return nbt;
		}
	}

	public static class IntCondition extends ConditionData<IntCondition, Integer> {

		public static IntCondition EMPTY = new IntCondition(ConditionID.fromString("empty:int"), Lists.newArrayList(ConditionScope.getAll()), 0);

		protected int min;
		protected int max;

		public IntCondition(ConditionID id, List<ConditionScope> scopes, int valueDefault) {
			// Full int range as bounds, so clamping changes nothing unless narrower bounds are
			// passed or come from a template.
			this(id, scopes, valueDefault, Integer.MIN_VALUE, Integer.MAX_VALUE);
		}

		public IntCondition(ConditionID id, List<ConditionScope> scopes, int valueDefault, int min, int max) {
			super(id, ConditionType.INTEGER, scopes, valueDefault);
			this.min = min;
			this.max = max;
		}

		@Override
		public boolean testCondition(RelationalOperator operator, Integer other) {
			switch (operator){
				// Null-tolerant equality, as in ShortCondition; ordering cases throw on a null
				// operand.
				case EQUAL: return Objects.equals(this.value, other);
				case NOT_EQUAL: return !Objects.equals(this.value, other);
				case LESS_THAN: return this.value < other;
				case LESS_THAN_OR_EQUAL: return this.value <= other;
				case GREATER_THAN: return this.value > other;
				case GREATER_THAN_OR_EQUAL: return this.value >= other;
			}
			return false;
		}

		@Override
		public IntCondition copy() {
			List<ConditionScope> copy = Lists.newArrayList(this.scopes);
			return new IntCondition(this.id, copy, this.valueDefault, this.min, this.max);
		}

		@Override
		public void applyParameters(IntCondition template) {
			this.valueDefault = template.valueDefault;
			this.min = template.min;
			this.max = template.max;
			if(this.value != null){
				this.value = MathUtil.clamp(this.value, this.min, this.max);
			}
			this.scopes.clear();
			this.scopes.addAll(template.scopes);
		}

		@Override
		public IntCondition readFromNBT(CompoundNBT nbt) {
			CompoundNBT n = nbt.func_74775_l(this.id.toString());
			if(n != null){
				this.value = n.func_74762_e("value");
			}
			return this;
		}

		@Override
		public CompoundNBT writeToNBT(CompoundNBT nbt) {
			CompoundNBT n = new CompoundNBT();
			n.func_74768_a("value", this.value);
			nbt.func_218657_a(this.id.toString(), n);
			return nbt;
		}
	}

	public static class LongCondition extends ConditionData<LongCondition, Long> {

		/**
		 * The int literal 0 widens to a long default; the other numeric EMPTY instances rely on
		 * the same widening.
		 */
		public static LongCondition EMPTY = new LongCondition(ConditionID.fromString("empty:long"), Lists.newArrayList(ConditionScope.getAll()), 0);

		protected long min;
		protected long max;

		public LongCondition(ConditionID id, List<ConditionScope> scopes, long valueDefault) {
			// Full long range as bounds.
			this(id, scopes, valueDefault, Long.MIN_VALUE, Long.MAX_VALUE);
		}

		public LongCondition(ConditionID id, List<ConditionScope> scopes, long valueDefault, long min, long max) {
			super(id, ConditionType.LONG, scopes, valueDefault);
			this.min = min;
			this.max = max;
		}

		@Override
		public boolean testCondition(RelationalOperator operator, Long other) {
			switch (operator){
				case EQUAL: return Objects.equals(this.value, other);
				case NOT_EQUAL: return !Objects.equals(this.value, other);
				case LESS_THAN: return this.value < other;
				case LESS_THAN_OR_EQUAL: return this.value <= other;
				case GREATER_THAN: return this.value > other;
				case GREATER_THAN_OR_EQUAL: return this.value >= other;
			}
			return false;
		}

		@Override
		public LongCondition copy() {
			List<ConditionScope> copy = Lists.newArrayList(this.scopes);
			return new LongCondition(this.id, copy, this.valueDefault, this.min, this.max);
		}

		@Override
		public void applyParameters(LongCondition template) {
			this.valueDefault = template.valueDefault;
			this.min = template.min;
			this.max = template.max;
			if(this.value != null){
				this.value = MathUtil.clamp(this.value, this.min, this.max);
			}
			this.scopes.clear();
			this.scopes.addAll(template.scopes);
		}

		@Override
		public LongCondition readFromNBT(CompoundNBT nbt) {
			CompoundNBT n = nbt.func_74775_l(this.id.toString());
			if(n != null){
				// Replaces value only when the sub-compound lookup returns non-null.
				this.value = n.func_74763_f("value");
			}
			return this;
		}

		@Override
		public CompoundNBT writeToNBT(CompoundNBT nbt) {
			CompoundNBT n = new CompoundNBT();
			n.func_74772_a("value", this.value);
			nbt.func_218657_a(this.id.toString(), n);
			return nbt;
		}
	}

	public static class FloatCondition extends ConditionData<FloatCondition, Float> {

		public static FloatCondition EMPTY = new FloatCondition(ConditionID.fromString("empty:float"), Lists.newArrayList(ConditionScope.getAll()), 0);

		protected float min;
		protected float max;

		public FloatCondition(ConditionID id, List<ConditionScope> scopes, float valueDefault) {
			// -Float.MAX_VALUE is the lowest finite float; Float.MIN_VALUE is the smallest
			// positive float and would exclude zero and every negative value.
			this(id, scopes, valueDefault, -Float.MAX_VALUE, Float.MAX_VALUE);
		}

		public FloatCondition(ConditionID id, List<ConditionScope> scopes, float valueDefault, float min, float max) {
			super(id, ConditionType.FLOAT, scopes, valueDefault);
			this.min = min;
			this.max = max;
		}

		@Override
		public boolean testCondition(RelationalOperator operator, Float other) {
			switch (operator){
				// Float.equals compares bit patterns, so NaN equals NaN and 0.0f does not equal
				// -0.0f. The primitive comparisons below instead return false whenever either side
				// is NaN.
				case EQUAL: return Objects.equals(this.value, other);
				case NOT_EQUAL: return !Objects.equals(this.value, other);
				case LESS_THAN: return this.value < other;
				case LESS_THAN_OR_EQUAL: return this.value <= other;
				case GREATER_THAN: return this.value > other;
				case GREATER_THAN_OR_EQUAL: return this.value >= other;
			}
			return false;
		}

		@Override
		public FloatCondition copy() {
			List<ConditionScope> copy = Lists.newArrayList(this.scopes);
			return new FloatCondition(this.id, copy, this.valueDefault, this.min, this.max);
		}

		@Override
		public void applyParameters(FloatCondition template) {
			this.valueDefault = template.valueDefault;
			this.min = template.min;
			this.max = template.max;
			if(this.value != null){
				// A set value is clamped to the new float bounds.
				this.value = MathUtil.clamp(this.value, this.min, this.max);
			}
			this.scopes.clear();
			this.scopes.addAll(template.scopes);
		}

		@Override
		public FloatCondition readFromNBT(CompoundNBT nbt) {
			CompoundNBT n = nbt.func_74775_l(this.id.toString());
			if(n != null){
				this.value = n.func_74760_g("value");
			}
			return this;
		}

		@Override
		public CompoundNBT writeToNBT(CompoundNBT nbt) {
			CompoundNBT n = new CompoundNBT();
			n.func_74776_a("value", this.value);
			nbt.func_218657_a(this.id.toString(), n);
			return nbt;
		}
	}

	public static class DoubleCondition extends ConditionData<DoubleCondition, Double> {

		public static DoubleCondition EMPTY = new DoubleCondition(ConditionID.fromString("empty:double"), Lists.newArrayList(ConditionScope.getAll()), 0);

		protected double min;
		protected double max;

		public DoubleCondition(ConditionID id, List<ConditionScope> scopes, double valueDefault) {
			// -Double.MAX_VALUE is the lowest finite double, for the same reason as in
			// FloatCondition.
			this(id, scopes, valueDefault, -Double.MAX_VALUE, Double.MAX_VALUE);
		}

		public DoubleCondition(ConditionID id, List<ConditionScope> scopes, double valueDefault, double min, double max) {
			super(id, ConditionType.DOUBLE, scopes, valueDefault);
			this.min = min;
			this.max = max;
		}

		@Override
		public boolean testCondition(RelationalOperator operator, Double other) {
			switch (operator){
				// Double.equals has the same NaN and signed-zero behaviour as Float.equals: NaN
				// equals NaN, and 0.0 does not equal -0.0.
				case EQUAL: return Objects.equals(this.value, other);
				case NOT_EQUAL: return !Objects.equals(this.value, other);
				case LESS_THAN: return this.value < other;
				case LESS_THAN_OR_EQUAL: return this.value <= other;
				case GREATER_THAN: return this.value > other;
				case GREATER_THAN_OR_EQUAL: return this.value >= other;
			}
			return false;
		}

		@Override
		public DoubleCondition copy() {
			List<ConditionScope> copy = Lists.newArrayList(this.scopes);
			return new DoubleCondition(this.id, copy, this.valueDefault, this.min, this.max);
		}

		@Override
		public void applyParameters(DoubleCondition template) {
			this.valueDefault = template.valueDefault;
			this.min = template.min;
			this.max = template.max;
			if(this.value != null){
				// A set value is clamped to the new double bounds.
				this.value = MathUtil.clamp(this.value, this.min, this.max);
			}
			this.scopes.clear();
			this.scopes.addAll(template.scopes);
		}

		@Override
		public DoubleCondition readFromNBT(CompoundNBT nbt) {
			CompoundNBT n = nbt.func_74775_l(this.id.toString());
			if(n != null){
				this.value = n.func_74769_h("value");
			}
			return this;
		}

		@Override
		public CompoundNBT writeToNBT(CompoundNBT nbt) {
			CompoundNBT n = new CompoundNBT();
			n.func_74780_a("value", this.value);
			nbt.func_218657_a(this.id.toString(), n);
			return nbt;
		}
	}

	public static class StringCondition extends ConditionData<StringCondition, String> {

		public static StringCondition EMPTY = new StringCondition(ConditionID.fromString("empty:string"), Lists.newArrayList(ConditionScope.getAll()), "");

		public StringCondition(ConditionID id, List<ConditionScope> scopes, String valueDefault) {
			super(id, ConditionType.STRING, scopes, valueDefault);
		}

		@Override
		public boolean testCondition(RelationalOperator operator, String other) {
			// If either side is null, both EQUAL and NOT_EQUAL give false: a value of "a" with
			// other null and NOT_EQUAL returns false, not true.
			if(other == null || this.value == null){
				return false;
			}

			switch (operator){
				// The comparison is case-sensitive: "A" and "a" are not equal.
				case EQUAL: return this.value.equals(other);
				case NOT_EQUAL: return !this.value.equals(other);
			}
			return false;
		}

		@Override
		public StringCondition copy() {
			List<ConditionScope> copy = Lists.newArrayList(this.scopes);
			return new StringCondition(this.id, copy, this.valueDefault);
		}

		@Override
		public void applyParameters(StringCondition template) {
			// Strings have no bounds, so only the default and scopes come from the template.
			this.valueDefault = template.valueDefault;
			this.scopes.clear();
			this.scopes.addAll(template.scopes);
		}

		@Override
		public StringCondition readFromNBT(CompoundNBT nbt) {
			CompoundNBT n = nbt.func_74775_l(this.id.toString());
			if(n != null){
				// Replaces value with the stored string only when the sub-compound lookup returns
				// non-null.
				this.value = n.func_74779_i("value");
			}
			return this;
		}

		@Override
		public CompoundNBT writeToNBT(CompoundNBT nbt) {
			CompoundNBT n = new CompoundNBT();
			// Writes value under "value" inside a fresh compound, which is then stored under the
			// id's string form.
			n.func_74778_a("value", this.value);
			nbt.func_218657_a(this.id.toString(), n);
			return nbt;
		}
	}
}
