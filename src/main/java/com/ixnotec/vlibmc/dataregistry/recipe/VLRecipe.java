/*
 * Base recipe that carries its ID and override flag and fixes the packet layout: the ID is written
 * first, then the subclass data. The buffer constructor reads in that same order and then sets the
 * override to NONE.
 */
package com.ixnotec.vlibmc.dataregistry.recipe;

import com.ixnotec.vlibmc.io.network.IHandlePacketData;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import net.minecraft.class_2540;

public abstract class VLRecipe implements IHandlePacketData {

	private VLID id;
	protected RecipeOverride override;

	public VLRecipe() { }

	public VLRecipe(class_2540 buffer) {
		this.readPacketData(buffer);
		this.override = RecipeOverride.NONE;
	}

	protected void setRecipeID(VLID id) {
		// The ID can be set only once; later calls, and a null ID, leave it unchanged.
		if (this.id == null && id != null) {
			this.id = id;
		}
	}

	protected void setRecipeOverride(RecipeOverride override) {
		this.override = override;
	}

	public final VLID getRecipeID() {
		return this.id;
	}

	public final RecipeOverride getOverride() {
		return this.override;
	}

	@Override
	public final void writePacketData(class_2540 buffer) {
		buffer.method_10812(this.id);
		this.writeRecipeData(buffer);
	}

	@Override
	public final void readPacketData(class_2540 buffer) {
		this.id = VLID.from(buffer.method_10810());
		this.readRecipeData(buffer);
	}

	protected abstract void writeRecipeData(class_2540 buffer);

	protected abstract void readRecipeData(class_2540 buffer);

	protected abstract boolean canWriteData();

}
