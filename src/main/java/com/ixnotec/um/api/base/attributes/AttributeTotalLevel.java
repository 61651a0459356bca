/*
 * Holds an integer level, optionally under an AttributeID, and gives a calculator that adds all
 * levels into a total, adds that total to a base level, stores it in NBT as an int and ranks two
 * totals numerically.
 */
package com.ixnotec.um.api.base.attributes;

import com.ixnotec.um.api.attribute.AAttributeCalculator;
import com.ixnotec.um.api.attribute.AttributeID;
import com.ixnotec.um.api.attribute.IAttribute;

import java.util.List;

import net.minecraft.nbt.NBTTagCompound;

public class AttributeTotalLevel implements IAttribute<Integer> {

	public static final Class CALCULATOR_CLASS = ACalcTotalLevel.class;

	protected AttributeID attributeID;
	protected int level;

	public AttributeTotalLevel(AttributeID attributeID, int level) {
		this.attributeID = attributeID;
		this.level = level;
	}

	/**
	 * Leaves attributeID null, so getAttributeID returns null for instances built this way.
	 */
	public AttributeTotalLevel(int level) {
		this.level = level;
	}

	@Override
	public AttributeID getAttributeID() {
		return this.attributeID;
	}

	@Override
	public Integer getValue() {
		return this.level;
	}

	public static final class ACalcTotalLevel extends AAttributeCalculator<AttributeTotalLevel, Integer, Integer, Integer> {

		@Override
		public Integer calculateFinalValue(List<IAttribute<Integer>> attributes) {
			int total = 0;
			for (IAttribute<Integer> iAttribute : attributes) {
				total += iAttribute.getValue();
			}
			return total;
		}

		@Override
		public Integer calculateModifiedValue(Integer attributeFinalValue, Integer unmodifiedValue) {
			return attributeFinalValue + unmodifiedValue;
		}

		@Override
		public Object readFinalValueFromNBT(NBTTagCompound nbt) {
			return nbt.func_74762_e(this.getAttribute().toString());
		}

		@Override
		public NBTTagCompound writeFinalValueToNBT(NBTTagCompound nbt, Object obj) {
			int data = (int) obj;
			nbt.func_74768_a(this.getAttribute().toString(), data);
			return nbt;
		}

		@Override
		public int getLargerFinalValue(Object firstFinalValue, Object secondFinalValue) {
			Integer f = (Integer) firstFinalValue;
			Integer s = (Integer) secondFinalValue;

			if (f > s) {
				return 1;
			}
			if (f < s) {
				return 2;
			}
			return 0;
		}

	}

}
