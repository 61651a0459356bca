/*
 * Module whose whole tick, its own handler and every sub-module included, is skipped whenever its
 * AccelerationDisabler reports the same tick for the world. Save and load still pass through
 * unchanged. The disabler is made at build time from the Provider<Boolean> given to the builder.
 */
package com.ixnotec.vlibmc.world.level.blockentity.base.module;

import com.ixnotec.vlib.util.logic.lambda.Provider;
import com.ixnotec.vlibmc.world.level.blockentity.base.tick.AccelerationDisabler;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class NoAccelerationModule extends Module {
    protected volatile AccelerationDisabler disabler;

    protected NoAccelerationModule(){

    }

    @Override
    public void moduleTick(final Level world, final BlockPos p, final BlockState state){
        // Returning here skips the super call, so no sub-module ticks for this call either.
        if(this.disabler.isSameTick(world)) return;
        super.moduleTick(world, p, state);
    }

    public static abstract class AbstractBuilder<MODULE extends NoAccelerationModule, BUILDER extends AbstractBuilder<MODULE, ?>> extends Module.AbstractBuilder<MODULE, BUILDER> {

        private Provider<Boolean> disableAcceleration;

        protected AbstractBuilder(Provider<Boolean> disableAcceleration){
            this.disableAcceleration = disableAcceleration;
        }

        @Override
        protected MODULE addInternals(MODULE module) {
            // A new disabler for each built module, so modules built from one builder share the
            // provider but not a disabler.
            module.disabler = new AccelerationDisabler(this.disableAcceleration);
            return super.addInternals(module);
        }
    }

    public static final class Builder extends AbstractBuilder<NoAccelerationModule, Builder>{
        protected Builder(Provider<Boolean> disableAcceleration) {
            super(disableAcceleration);
        }

        @Override
        protected NoAccelerationModule newModule() {
            return new NoAccelerationModule();
        }

        @Override
        public Builder thisBuilder() {
            return this;
        }
    }
}
