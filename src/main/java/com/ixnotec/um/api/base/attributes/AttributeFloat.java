/*
 * Holds a float under a caller-supplied AttributeID and gives a calculator that sums every
 * attribute's value, adds that sum to a base value, stores it in NBT as a float and ranks two sums
 * numerically.
 */
package com.ixnotec.um.api.base.attributes;

import com.ixnotec.um.api.attribute.AAttributeCalculator;
import com.ixnotec.um.api.attribute.AttributeID;
import com.ixnotec.um.api.attribute.IAttribute;

import java.util.List;

import net.minecraft.nbt.NBTTagCompound;

public class AttributeFloat implements IAttribute<Float>{
	
	public static final Class CALCULATOR = ACalcFloat.class;
	
	protected AttributeID attributeID;
	protected float val;
	
	public AttributeFloat(AttributeID attributeID, float val) {
		this.attributeID = attributeID;
		this.val = val;
	}
	
	
	@Override
	public AttributeID getAttributeID() {
		return this.attributeID;
	}

	@Override
	public Float getValue() {
		return val;
	}

	public static final class ACalcFloat extends AAttributeCalculator<AttributeFloat, Float, Float, Float> {
		
		@Override
		public Float calculateFinalValue(List<IAttribute<Float>> attributes) {
			float fv = 0;
			for (IAttribute<Float> iAttribute : attributes) {
				fv += iAttribute.getValue();
			}
			return fv;
		}

		@Override
		public Float calculateModifiedValue(Float attributeFinalValue, Float unmodifiedValue) {
			// Additive modifier: an unmodified 2.5 with a final value of 1.5 gives 4.0.
			return unmodifiedValue + attributeFinalValue;
		}

		@Override
		public int getLargerFinalValue(Object firstFinalValue, Object secondFinalValue) {
			// The casts unbox a Float, so any other type throws ClassCastException; if either
			// value is NaN both tests fail and 0 is returned as if the values were equal.
			float fv = (float) firstFinalValue;
			float sv = (float) secondFinalValue;
			if (fv > sv) { // FIRST IS GREATER
				return 1;
			}
			if (fv < sv) { // SECOND IS GREATER
				return 2;
			}
			return 0; // SAME
		}

		@Override
		public Object readFinalValueFromNBT(NBTTagCompound nbt) {
			return nbt.func_74760_g(this.getAttribute().toString());
		}

		@Override
		public NBTTagCompound writeFinalValueToNBT(NBTTagCompound nbt, Object obj) {
			float data = (float) obj;
			nbt.func_74776_a(this.getAttribute().toString(), data);
			return nbt;
		}
		
	}
}
