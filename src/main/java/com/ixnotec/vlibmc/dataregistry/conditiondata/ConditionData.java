/*
 * Holds one named, typed condition value together with a default, the scopes it applies to, and a
 * comparator that tests it against another value of the same type. Each nested subclass fixes the
 * value type (boolean, the integer and floating kinds, char or String) and stores its value in the
 * nbt under the id's string form. copy builds a new object from the id, default, bounds and
 * scopes, while applyParameters pulls the default, bounds and scopes from a template into an
 * existing object and keeps its current value. The value lives only in memory until writeToNBT is
 * called, and readFromNBT replaces it only when the nbt holds the id key.
 */
package com.ixnotec.vlibmc.dataregistry.conditiondata;

import com.google.common.collect.Lists;
import com.ixnotec.vlib.util.logic.operators.RelationalOperator;
import com.ixnotec.vlib.util.math.MathUtil;
import com.ixnotec.vlibmc.dataregistry.conditiondata.base.ConditionID;
import com.ixnotec.vlibmc.dataregistry.conditiondata.base.ConditionScope;
import com.ixnotec.vlibmc.dataregistry.conditiondata.base.ConditionType;
import com.ixnotec.vlibmc.dataregistry.provider.statement.Comparator;
import com.ixnotec.vlibmc.io.nbt.INBTHandler;

import java.util.List;

import net.minecraft.class_2487;

/**
 * Condition Data:
 * is a data tracker that can be read from NBT, is rule
 * friendly and can be copied.
 */
public abstract class ConditionData<FINAL_TYPE extends ConditionData, VARIABLE_TYPE> implements INBTHandler<FINAL_TYPE> {

    /**
     * Set once by each subclass constructor to the kind that matches its value type, so it always
     * agrees with the comparator passed alongside it.
     */
    protected ConditionType type;
    /**
     * Does all the work of testCondition; each subclass passes the Comparator constant for its own
     * value type, so the comparison rules come from there and not from this class.
     */
    protected Comparator<VARIABLE_TYPE> comparator;
    /**
     * Names the condition, and its toString form is the nbt key used by every subclass's read and
     * write, so it has to be unique within one nbt.
     */
    protected ConditionID id;
    /**
     * Created here so that the constructor and applyParameters can fill it; each object owns its
     * list, and callers only ever put elements into it.
     */
    protected List<ConditionScope> scopes = Lists.newArrayList();

    /**
     * Starts as valueDefault after construction. It changes only
     * through setValue, readFromNBT, or the re-clamp in applyParameters of the ranged types.
     */
    protected VARIABLE_TYPE value;

    /**
     * The value that a new object and every copy start with; applyParameters overwrites it but
     * does not reset value to it.
     */
    protected VARIABLE_TYPE valueDefault;

    /**
     * value starts out equal to valueDefault. The scopes are added element by element into this
     * object's own list, so later changes to the caller's list do not reach this object.
     */
    public ConditionData(ConditionType type, Comparator<VARIABLE_TYPE> comparator, ConditionID id, List<ConditionScope> scopes, VARIABLE_TYPE valueDefault) {
        this.id = id;
        this.type = type;
        this.comparator = comparator;
        this.valueDefault = valueDefault;
        this.value = valueDefault;
        this.scopes.addAll(scopes);
    }

    /**
     * Returns a new array sized to the list and in list order, so writing into the array leaves
     * the scope list unchanged.
     */
    protected ConditionScope[] getScopesArray() {
        return scopes.toArray(new ConditionScope[scopes.size()]);
    }

    public final VARIABLE_TYPE getValue() {
        return value;
    }

    /**
     * The base setter stores the value as given. Of the subclasses here, only ByteCondition
     * overrides it to bound the value.
     */
    public void setValue( VARIABLE_TYPE value) {
        this.value = value;
    }

    public ConditionID getId() {
        return id;
    }

    /**
     * A null scope returns false before the list is searched; otherwise the list's contains, and
     * so ConditionScope's equality, decides.
     */
    public boolean isValidScope(ConditionScope scope) {
        if (scope == null) {
            return false;
        }
        return scopes.contains(scope);
    }

    /**
     * This object's value is passed first and other last, so the result reads as "value operator
     * other"; with value 5, a greater-than operator and other 3, it asks whether 5 is greater than
     * 3.
     */
    public boolean testCondition(RelationalOperator operator, VARIABLE_TYPE other) {
        return comparator.compare(this.value, operator, other);
    }

    /**
     * Each subclass returns a new object of its own type with the same id, default, bounds and a
     * separate scope list, and the new object's value is its default.
     */
    public abstract FINAL_TYPE copy();

    /**
     * Each subclass takes the default, the scopes and, where it has them, the bounds from the
     * template, while the id stays the same.
     */
    public abstract void applyParameters(FINAL_TYPE template);

    public static class BooleanCondition extends ConditionData<BooleanCondition, Boolean> {

        /**
         * Shared instance that accepts every scope from ConditionScope.getAll and starts at false.
         */
        public static BooleanCondition EMPTY = new BooleanCondition(ConditionID.fromString("empty:boolean"), Lists.newArrayList(ConditionScope.getAll()), false);

        public BooleanCondition(ConditionID id, List<ConditionScope> scopes, boolean valueDefault) {
            super(ConditionType.BOOLEAN, Comparator.BOOLEAN, id, scopes, valueDefault);
        }

        @Override
        public BooleanCondition copy() {
            List<ConditionScope> copy = Lists.newArrayList();
            copy.addAll(this.scopes);
            // The copy gets its own scope list, so a later applyParameters on either object leaves
            // the other's scopes alone. The id is shared and value is not carried over, so the
            // copy starts with its default value.
            return new BooleanCondition(this.id, copy, this.valueDefault);
        }

        @Override
        public void applyParameters(BooleanCondition template) {
            this.valueDefault = template.valueDefault;
            this.scopes.clear();
            this.scopes.addAll(template.scopes);
        }

        @Override
        public BooleanCondition readFromNBT(class_2487 nbt) {
            // The id's string form is the key, so two conditions written into the same nbt need
            // different ids or one overwrites the other. When the check fails, value keeps what it
            // had, which is the default on a fresh object.
            if (nbt.method_10545(this.id.toString())) {
                this.value = nbt.method_10577(this.id.toString());
            }
            return this;
        }

        @Override
        public class_2487 writeToNBT(class_2487 nbt) {
            // value is unboxed here; a null value cannot
            // be written as a primitive.
            nbt.method_10556(this.id.toString(), this.value);
            return nbt;
        }
    }

    public static class ByteCondition extends ConditionData<ByteCondition, Byte> {

        /**
         * Shared instance that accepts every scope and starts at zero, with the full byte range as
         * its bounds.
         */
        public static ByteCondition EMPTY = new ByteCondition(ConditionID.fromString("empty:byte"), Lists.newArrayList(ConditionScope.getAll()), (byte) 0);

        /**
         * Bounds used by setValue and by the re-clamp in applyParameters.
         */
        protected byte min;
        protected byte max;

        public ByteCondition(ConditionID id, List<ConditionScope> scopes, byte valueDefault) {
            // Uses the whole byte range as bounds, so clamping never changes a byte value.
            this(id, scopes, valueDefault, Byte.MIN_VALUE, Byte.MAX_VALUE);
        }

        public ByteCondition(ConditionID id, List<ConditionScope> scopes, byte valueDefault, byte valueMin, byte valueMax) {
            super(ConditionType.BYTE, Comparator.BYTE, id, scopes, valueDefault);
            this.min = valueMin;
            this.max = valueMax;
        }

        @Override
        public void setValue(Byte value) {
            // Keeps every value passed through here within min..max; with min 0 and max 10,
            // setValue(20) stores 10.
            this.value = MathUtil.clamp(value, this.min, this.max);
        }

        @Override
        public ByteCondition copy() {
            List<ConditionScope> copy = Lists.newArrayList();
            copy.addAll(this.scopes);
            return new ByteCondition(this.id, copy, this.valueDefault, this.min, this.max);
        }

        @Override
        public void applyParameters(ByteCondition template) {
            this.valueDefault = template.valueDefault;
            this.min = template.min;
            this.max = template.max;
            // The current value is moved into the template's range before the scopes are replaced;
            // a value of 100 under a template range of 0..50 becomes 50.
            this.value = MathUtil.clamp(this.value, this.min, this.max);
            this.scopes.clear();
            this.scopes.addAll(template.scopes);
        }

        @Override
        public ByteCondition readFromNBT(class_2487 nbt) {
            if (nbt.method_10545(this.id.toString())) {
                this.value = nbt.method_10571(this.id.toString());
            }
            return this;
        }

        @Override
        public class_2487 writeToNBT(class_2487 nbt) {
            // value is unboxed here, just as in the boolean writer.
            nbt.method_10567(this.id.toString(), this.value);
            return nbt;
        }
    }

    public static class ShortCondition extends ConditionData<ShortCondition, Short> {

        public static ShortCondition EMPTY = new ShortCondition(ConditionID.fromString("empty:short"), Lists.newArrayList(ConditionScope.getAll()), (short) 0);

        /**
         * Bounds used only by the re-clamp in applyParameters, since this class keeps the base
         * setValue.
         */
        protected short min;
        protected short max;

        public ShortCondition(ConditionID id, List<ConditionScope> scopes, short valueDefault) {
            // Uses the whole short range as bounds, so the re-clamp leaves any short value as it
            // is.
            this(id, scopes, valueDefault, Short.MIN_VALUE, Short.MAX_VALUE);
        }

        public ShortCondition(ConditionID id, List<ConditionScope> scopes, short valueDefault, short min, short max) {
            super(ConditionType.SHORT, Comparator.SHORT, id, scopes, valueDefault);
            this.min = min;
            this.max = max;
        }

        @Override
        public ShortCondition copy() {
            List<ConditionScope> copy = Lists.newArrayList();
            copy.addAll(this.scopes);
            return new ShortCondition(this.id, copy, this.valueDefault, this.min, this.max);
        }

        @Override
        public void applyParameters(ShortCondition template) {
            this.valueDefault = template.valueDefault;
            this.min = template.min;
            this.max = template.max;
            // Brings the current value into the template's range; with a template range of -5..5,
            // a value of 9 becomes 5.
            this.value = MathUtil.clamp(this.value, this.min, this.max);
            this.scopes.clear();
            this.scopes.addAll(template.scopes);
        }

        @Override
        public ShortCondition readFromNBT(class_2487 nbt) {
            if (nbt.method_10545(this.id.toString())) {
                this.value = nbt.method_10568(this.id.toString());
            }
            return this;
        }

        @Override
        public class_2487 writeToNBT(class_2487 nbt) {
            nbt.method_10575(this.id.toString(), this.value);
            return nbt;
        }
    }

    public static class IntCondition extends ConditionData<IntCondition, Integer> {

        public static IntCondition EMPTY = new IntCondition(ConditionID.fromString("empty:int"), Lists.newArrayList(ConditionScope.getAll()), 0);

        /**
         * Bounds used only by the re-clamp in applyParameters.
         */
        protected int min;
        protected int max;

        public IntCondition(ConditionID id, List<ConditionScope> scopes, int valueDefault) {
            // Uses the whole int range as bounds, so the re-clamp leaves any int value as it is.
            this(id, scopes, valueDefault, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }

        public IntCondition(ConditionID id, List<ConditionScope> scopes, int valueDefault, int min, int max) {
            super(ConditionType.INT, Comparator.INT, id, scopes, valueDefault);
            this.min = min;
            this.max = max;
        }

        @Override
        public IntCondition copy() {
            List<ConditionScope> copy = Lists.newArrayList();
            copy.addAll(this.scopes);
            return new IntCondition(this.id, copy, this.valueDefault, this.min, this.max);
        }

        @Override
        public void applyParameters(IntCondition template) {
            this.valueDefault = template.valueDefault;
            this.min = template.min;
            this.max = template.max;
            // Brings the current value into the new range; with a template range of 1..3, a value
            // of 0 becomes 1.
            this.value = MathUtil.clamp(this.value, this.min, this.max);
            this.scopes.clear();
            this.scopes.addAll(template.scopes);
        }

        @Override
        public IntCondition readFromNBT(class_2487 nbt) {
            if (nbt.method_10545(this.id.toString())) {
                // When the key is present, the stored int replaces value as read.
                this.value = nbt.method_10550(this.id.toString());
            }
            return this;
        }

        @Override
        public class_2487 writeToNBT(class_2487 nbt) {
            nbt.method_10569(this.id.toString(), this.value);
            return nbt;
        }
    }

    public static class LongCondition extends ConditionData<LongCondition, Long> {

        public static LongCondition EMPTY = new LongCondition(ConditionID.fromString("empty:long"), Lists.newArrayList(ConditionScope.getAll()), 0L);

        /**
         * Bounds used only by the re-clamp in applyParameters.
         */
        protected long min;
        protected long max;

        public LongCondition(ConditionID id, List<ConditionScope> scopes, long valueDefault) {
            // Uses the whole long range as bounds, so the re-clamp leaves any long value as it is.
            this(id, scopes, valueDefault, Long.MIN_VALUE, Long.MAX_VALUE);
        }

        public LongCondition(ConditionID id, List<ConditionScope> scopes, long valueDefault, long min, long max) {
            super(ConditionType.LONG, Comparator.LONG, id, scopes, valueDefault);
            this.min = min;
            this.max = max;
        }

        @Override
        public LongCondition copy() {
            List<ConditionScope> copy = Lists.newArrayList();
            copy.addAll(this.scopes);
            return new LongCondition(this.id, copy, this.valueDefault, this.min, this.max);
        }

        @Override
        public void applyParameters(LongCondition template) {
            this.valueDefault = template.valueDefault;
            this.min = template.min;
            this.max = template.max;
            // Brings the current value into the template's bounds before the scopes are swapped.
            this.value = MathUtil.clamp(this.value, this.min, this.max);
            this.scopes.clear();
            this.scopes.addAll(template.scopes);
        }

        @Override
        public LongCondition readFromNBT(class_2487 nbt) {
            if (nbt.method_10545(this.id.toString())) {
                this.value = nbt.method_10537(this.id.toString());
            }
            return this;
        }

        @Override
        public class_2487 writeToNBT(class_2487 nbt) {
            nbt.method_10544(this.id.toString(), this.value);
            return nbt;
        }
    }

    public static class FloatCondition extends ConditionData<FloatCondition, Float> {

        public static FloatCondition EMPTY = new FloatCondition(ConditionID.fromString("empty:float"), Lists.newArrayList(ConditionScope.getAll()), 0F);

        protected float min;
        protected float max;

        public FloatCondition(ConditionID id, List<ConditionScope> scopes, float valueDefault) {
            // -Float.MAX_VALUE is the most negative finite float. Float.MIN_VALUE is the smallest
            // positive float, so using it as the lower bound would push zero and every negative
            // value up to it.
            this(id, scopes, valueDefault, -Float.MAX_VALUE, Float.MAX_VALUE);
        }

        public FloatCondition(ConditionID id, List<ConditionScope> scopes, float valueDefault, float min, float max) {
            super(ConditionType.FLOAT, Comparator.FLOAT, id, scopes, valueDefault);
            this.min = min;
            this.max = max;
        }

        @Override
        public FloatCondition copy() {
            List<ConditionScope> copy = Lists.newArrayList();
            copy.addAll(this.scopes);
            return new FloatCondition(this.id, copy, this.valueDefault, this.min, this.max);
        }

        @Override
        public void applyParameters(FloatCondition template) {
            this.valueDefault = template.valueDefault;
            this.min = template.min;
            this.max = template.max;
            // Brings the current value into the template's range; with a range of 0.0..1.0, a
            // value of 1.5 becomes 1.0.
            this.value = MathUtil.clamp(this.value, this.min, this.max);
            this.scopes.clear();
            this.scopes.addAll(template.scopes);
        }

        @Override
        public FloatCondition readFromNBT(class_2487 nbt) {
            if (nbt.method_10545(this.id.toString())) {
                this.value = nbt.method_10583(this.id.toString());
            }
            return this;
        }

        @Override
        public class_2487 writeToNBT(class_2487 nbt) {
            // value is unboxed here, as in the other numeric writers.
            nbt.method_10548(this.id.toString(), this.value);
            return nbt;
        }
    }

    public static class DoubleCondition extends ConditionData<DoubleCondition, Double> {

        public static DoubleCondition EMPTY = new DoubleCondition(ConditionID.fromString("empty:double"), Lists.newArrayList(ConditionScope.getAll()), 0D);

        protected double min;
        protected double max;

        public DoubleCondition(ConditionID id, List<ConditionScope> scopes, double valueDefault) {
            // The lower bound is -Double.MAX_VALUE for the same reason as in FloatCondition:
            // Double.MIN_VALUE is the smallest positive double, not the most negative one.
            this(id, scopes, valueDefault, -Double.MAX_VALUE, Double.MAX_VALUE);
        }

        public DoubleCondition(ConditionID id, List<ConditionScope> scopes, double valueDefault, double min, double max) {
            super(ConditionType.DOUBLE, Comparator.DOUBLE, id, scopes, valueDefault);
            this.min = min;
            this.max = max;
        }

        @Override
        public DoubleCondition copy() {
            List<ConditionScope> copy = Lists.newArrayList();
            copy.addAll(this.scopes);
            return new DoubleCondition(this.id, copy, this.valueDefault, this.min, this.max);
        }

        @Override
        public void applyParameters(DoubleCondition template) {
            this.valueDefault = template.valueDefault;
            this.min = template.min;
            this.max = template.max;
            // Brings the current value into the template's range before the scopes are swapped.
            this.value = MathUtil.clamp(this.value, this.min, this.max);
            this.scopes.clear();
            this.scopes.addAll(template.scopes);
        }

        @Override
        public DoubleCondition readFromNBT(class_2487 nbt) {
            if (nbt.method_10545(this.id.toString())) {
                this.value = nbt.method_10574(this.id.toString());
            }
            return this;
        }

        @Override
        public class_2487 writeToNBT(class_2487 nbt) {
            nbt.method_10549(this.id.toString(), this.value);
            return nbt;
        }
    }

    public static class CharCondition extends ConditionData<CharCondition, Character> {

        /**
         * Shared instance that accepts every scope and starts at a space character.
         */
        public static CharCondition EMPTY = new CharCondition(ConditionID.fromString("empty:char"), Lists.newArrayList(ConditionScope.getAll()), ' ');

        /**
         * Has no bounds, so applyParameters only swaps the default and the scopes.
         */
        public CharCondition(ConditionID id, List<ConditionScope> scopes, char valueDefault) {
            super(ConditionType.CHAR, Comparator.CHAR, id, scopes, valueDefault);
        }

        @Override
        public CharCondition copy() {
            List<ConditionScope> copy = Lists.newArrayList();
            copy.addAll(this.scopes);
            return new CharCondition(this.id, copy, this.valueDefault);
        }

        @Override
        public void applyParameters(CharCondition template) {
            this.valueDefault = template.valueDefault;
            this.scopes.clear();
            this.scopes.addAll(template.scopes);
        }

        @Override
        public CharCondition readFromNBT(class_2487 nbt) {
            if (nbt.method_10545(this.id.toString())) {
                // The character is stored as a string, and only its first character is taken back.
                // A stored empty string would make charAt(0) throw.
                this.value = nbt.method_10558(this.id.toString()).charAt(0);
            }
            return this;
        }

        @Override
        public class_2487 writeToNBT(class_2487 nbt) {
            // Concatenating with the empty literal turns the char into a one-character string,
            // which the read above turns back into the same char.
            nbt.method_10582(this.id.toString(), "" + this.value);
            return nbt;
        }
    }

    public static class StringCondition extends ConditionData<StringCondition, String> {

        /**
         * Shared instance that accepts every scope and starts with an empty string.
         */
        public static StringCondition EMPTY = new StringCondition(ConditionID.fromString("empty:string"), Lists.newArrayList(ConditionScope.getAll()), "");

        /**
         * Has no bounds, so applyParameters only swaps the default and the scopes.
         */
        public StringCondition(ConditionID id, List<ConditionScope> scopes, String valueDefault) {
            super(ConditionType.STRING, Comparator.STRING, id, scopes, valueDefault);
        }

        @Override
        public StringCondition copy() {
            List<ConditionScope> copy = Lists.newArrayList();
            copy.addAll(this.scopes);
            return new StringCondition(this.id, copy, this.valueDefault);
        }

        @Override
        public void applyParameters(StringCondition template) {
            this.valueDefault = template.valueDefault;
            this.scopes.clear();
            this.scopes.addAll(template.scopes);
        }

        @Override
        public StringCondition readFromNBT(class_2487 nbt) {
            if (nbt.method_10545(this.id.toString())) {
                // The stored string replaces value as read, with no length or content check.
                this.value = nbt.method_10558(this.id.toString());
            }
            return this;
        }

        @Override
        public class_2487 writeToNBT(class_2487 nbt) {
            // Written under the same id key that readFromNBT looks up, so a write followed by a
            // read on another object with the same id gives back the same string.
            nbt.method_10582(this.id.toString(), this.value);
            return nbt;
        }
    }
}
