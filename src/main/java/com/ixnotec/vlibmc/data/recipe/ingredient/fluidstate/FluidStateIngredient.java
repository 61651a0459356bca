/*
 * Wraps a fluid-state value checker as a recipe input ingredient. The checker is either passed in
 * directly or read from a network buffer through the shared value handler registry, which is the
 * only state the ingredient keeps.
 */
package com.ixnotec.vlibmc.data.recipe.ingredient.fluidstate;

import com.ixnotec.vlibmc.data.recipe.ingredient.IInputIngredient;
import com.ixnotec.vlibmc.data.value.ValueHandlerRegistry;
import com.ixnotec.vlibmc.data.value.base.IValueChecker;

import java.util.List;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.material.FluidState;

public class FluidStateIngredient {

	public static class Input implements IInputIngredient<FluidState> {

		/**
		 * Checker over fluid states; it is set once in either constructor and never replaced.
		 */
		protected final IValueChecker<FluidState> checker;

		public Input(IValueChecker<FluidState> checker) {
			this.checker = checker;
		}

		public Input(FriendlyByteBuf buf) {
			// Reads the checker in the registry's packet format, so the buffer must sit at data
			// that the registry wrote for a checker.
			this.checker = ValueHandlerRegistry.get().readChecker(buf);
		}

		@Override
		public boolean canWriteData() {
			return false;
		}

		@Override
		public int requestAmount() {
			return 0;
		}

		@Override
		public boolean test(FluidState value) {
			return false;
		}

		@Override
		public List<FluidState> requestDisplay() {
			return null;
		}

		@Override
		public void writePacketData(FriendlyByteBuf buffer) {

		}
	}

}
