/*
 * Gives an integer energy cost under one shared AttributeID that names this class's calculator, so
 * every instance reports the same ID. The calculator sums the costs, adds the sum to a base cost,
 * stores it in NBT as an int and ranks two sums numerically.
 */
package com.ixnotec.um.api.base.attributes;

import com.ixnotec.um.api.attribute.AAttributeCalculator;
import com.ixnotec.um.api.attribute.AttributeID;
import com.ixnotec.um.api.attribute.IAttribute;

import java.util.List;

import net.minecraft.nbt.NBTTagCompound;

public class AttributeForgeEnergyFixed implements IAttribute<Integer> {
	
	/**
	 * Built from two strings and the calculator class; getAttributeID returns this same object for
	 * every instance.
	 */
	public static AttributeID FORGE_ENERGY_FIXED = new AttributeID("universalmodifiers", "fe_fixed", ACalcForgeEnergyFixed.class);
	
	protected int energyCost;
	
	public AttributeForgeEnergyFixed(int energyCost) {
		this.energyCost = energyCost;
	}
	
	@Override
	public AttributeID getAttributeID() {
		return FORGE_ENERGY_FIXED;
	}

	@Override
	public Integer getValue() {
		return this.energyCost;
	}
	
	public static final class ACalcForgeEnergyFixed extends AAttributeCalculator<AttributeForgeEnergyFixed, Integer, Integer, Integer> {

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
			// Both values are unboxed before the comparisons, so numbers are compared, not
			// references; e.g. 5 against 3 gives 1.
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
