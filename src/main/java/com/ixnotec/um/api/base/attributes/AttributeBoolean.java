/*
 * Wraps a boolean under a caller-supplied AttributeID and supplies two calculators that fold a
 * list of such attributes into one result, by logical OR or by logical AND. A calculator's final
 * value replaces the unmodified value outright instead of combining with it. The final value is
 * stored in NBT under the attribute's string form and ranked against another final value with true
 * counted as larger.
 */
package com.ixnotec.um.api.base.attributes;

import com.ixnotec.um.api.attribute.AAttributeCalculator;
import com.ixnotec.um.api.attribute.AttributeID;
import com.ixnotec.um.api.attribute.IAttribute;

import java.util.List;

import net.minecraft.nbt.NBTTagCompound;

public class AttributeBoolean implements IAttribute<Boolean> {

	/**
	 * These raw class constants let a caller choose which combining rule to pair with an
	 * AttributeID, as AttributeForgeEnergyFixed does with its own calculator class.
	 */
	public static final Class CALCULATOR_OR = ACalcBooleanOR.class;
	public static final Class CALCULATOR_AND = ACalcBooleanAND.class;

	protected AttributeID attributeID;
	protected boolean value;

	public AttributeBoolean(AttributeID attributeID, boolean value) {
		this.attributeID = attributeID;
		this.value = value;
	}

	@Override
	public AttributeID getAttributeID() {
		return this.attributeID;
	}

	@Override
	public Boolean getValue() {
		return this.value;
	}

	public static final class ACalcBooleanOR extends AAttributeCalculator<AttributeBoolean, Boolean, Boolean, Boolean> {

		@Override
		public Boolean calculateFinalValue(List<IAttribute<Boolean>> attributes) {
			for (IAttribute<Boolean> iAttribute : attributes) {
				if (iAttribute.getValue() == true) {
					return true;
				}
			}
			return false;
		}

		@Override
		public Boolean calculateModifiedValue(Boolean attributeFinalValue, Boolean unmodifiedValue) {
			return attributeFinalValue;
		}

		@Override
		public Object readFinalValueFromNBT(NBTTagCompound nbt) {
			return nbt.func_74767_n(this.getAttribute().toString());
		}

		@Override
		public NBTTagCompound writeFinalValueToNBT(NBTTagCompound nbt, Object obj) {
			Boolean data = (Boolean) obj;
			nbt.func_74757_a(this.getAttribute().toString(), data);
			return nbt;
		}

		@Override
		public int getLargerFinalValue(Object firstFinalValue, Object secondFinalValue) {
			boolean first = (boolean) firstFinalValue;
			boolean secnd = (boolean) secondFinalValue;

			if (first == true && secnd == false) { // F1 intense
				return 1;
			}
			if (first == false && secnd == true) { // S1 intense
				return 2;
			}
			return 0;
		}

	}

	public static final class ACalcBooleanAND extends AAttributeCalculator<AttributeBoolean, Boolean, Boolean, Boolean> {

		@Override
		public Boolean calculateFinalValue(List<IAttribute<Boolean>> attributes) {
			for (IAttribute<Boolean> iAttribute : attributes) {
				if (iAttribute.getValue() == false) {
					return false;
				}
			}
			return true;
		}

		@Override
		public Boolean calculateModifiedValue(Boolean attributeFinalValue, Boolean unmodifiedValue) {
			return attributeFinalValue;
		}

		@Override
		public Object readFinalValueFromNBT(NBTTagCompound nbt) {
			return nbt.func_74767_n(this.getAttribute().toString());
		}

		@Override
		public NBTTagCompound writeFinalValueToNBT(NBTTagCompound nbt, Object obj) {
			Boolean data = (Boolean) obj;
			nbt.func_74757_a(this.getAttribute().toString(), data);
			return nbt;
		}

		@Override
		public int getLargerFinalValue(Object firstFinalValue, Object secondFinalValue) {
			boolean first = (boolean) firstFinalValue;
			boolean secnd = (boolean) secondFinalValue;

			if (first == true && secnd == false) { // F1 intense
				return 1;
			}
			if (first == false && secnd == true) { // S1 intense
				return 2;
			}
			return 0;
		}

	}
}
