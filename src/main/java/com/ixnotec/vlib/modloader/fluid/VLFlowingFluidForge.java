/*
 * Implements a Forge flowing fluid whose behaviour comes from a shared FlowingFluidProps and whose
 * related objects are injected after construction: a source partner, a flowing partner, a block
 * and an optional bucket. The abstract base answers flow settings, bucket, block state and
 * same-fluid checks from those fields. Source and Flowing differ in whether they count as a
 * source, in the level they report, and in Flowing's extra level property on its states. The
 * setters return this for chaining, and blockFluid must be set before a block state is requested,
 * since that method dereferences it.
 */
package com.ixnotec.vlib.modloader.fluid;

import com.ixnotec.vlib.core.obj.fluid.base.IVLFluid;
import com.ixnotec.vlib.core.util.wrapped.VLID;
import com.ixnotec.vlib.modloader.block.VLFlowingFluidForgeBlock;

import javax.annotation.Nonnull;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.FlowingFluidBlock;
import net.minecraft.fluid.Fluid;
import net.minecraft.fluid.FluidState;
import net.minecraft.item.BucketItem;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.state.StateContainer;
import net.minecraft.tags.FluidTags;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReader;
import net.minecraftforge.fluids.FluidAttributes;
import net.minecraftforge.fluids.ForgeFlowingFluid;

/**
 * Class acts as the central fluid class that implements the source and flowing fluid classes
 */
public abstract class VLFlowingFluidForge extends ForgeFlowingFluid implements IVLFluid {

    protected VLID id;
    private final FlowingFluidProps fluidProps;
    private final FluidAttributes.Builder fluidAttributes;
    private VLFlowingFluidForge flowingFluid;
    private VLFlowingFluidForge sourceFluid;
    private BucketItem bucketFluid;
    private VLFlowingFluidForgeBlock blockFluid;


    public VLFlowingFluidForge(VLID id, FlowingFluidProps fluidProps, FluidAttributes.Builder fluidAttributes) {
        super(fluidProps.getForgeFlowingProperties(fluidAttributes));
        // Points the shared props' providers at this instance's partner fields. The lambdas read
        // the fields when called, so they see partners set later through setSourceFluid and
        // setFlowingFluid. Because one props object is shared by both variants, the lambdas of the
        // most recently constructed variant are the ones left in place.
        fluidProps.setProviders(() -> this.sourceFluid, () -> this.flowingFluid);
        this.id = id;
        this.fluidProps = fluidProps;
        this.fluidAttributes = fluidAttributes;
        this.setRegistryName(id);
    }

    @Override
    protected FluidAttributes createAttributes() {
        // Builds the attributes for this fluid from the builder passed in, which ForgeFluidCreator
        // shares between both variants.
        return fluidAttributes.build(this);
    }

    @Override
    protected void func_205580_a(IWorld worldIn, BlockPos pos, BlockState state) {
        // Looks up the tile entity only when the state's block reports having one, then passes it
        // (or null) with the state and position to the static Block helper.
        TileEntity tileentity = state.func_177230_c().hasTileEntity(state) ? worldIn.func_175625_s(pos) : null;
        Block.func_220059_a(state, worldIn, pos, tileentity);
    }

    @Override
    protected boolean func_215665_a(FluidState state, IBlockReader reader, BlockPos pos, Fluid fluid, Direction direction) {
        return direction == Direction.DOWN && !fluid.func_207185_a(FluidTags.field_206959_a);
    }

    @Override
    public VLID getID() {
        return this.id;
    }

    /**
     * Gets the flowing variant of this fluid
     *
     * @return flowing fluid
     */
    public VLFlowingFluidForge getFlowingFluid() {
        return this.flowingFluid;
    }

    /**
     * Gets the source variant of this fluid
     *
     * @return source fluid
     */
    public VLFlowingFluidForge getStillFluid() {
        return this.sourceFluid;
    }

    /**
     * These overrides all read the shared props, so the source and flowing variants always report
     * the same values.
     */
    @Override
    protected boolean func_205579_d() {
        return fluidProps.canSourcesMultiply();
    }

    @Override
    public int func_185698_b(IWorldReader reader) {
        return fluidProps.getSlopeFindDistance();
    }

    @Override
    public int func_204528_b(IWorldReader reader) {
        return fluidProps.getLevelsDecreasedPerBlock();
    }

    @Override
    public Item func_204524_b() {
        // Returns the injected bucket when one was set, otherwise a fixed item from Items, as
        // happens when the creator ran with enableBucket false.
        return this.bucketFluid != null ? this.bucketFluid : Items.field_190931_a;
    }

    @Override
    public int func_205569_a(IWorldReader reader) {
        return fluidProps.getTickRate();
    }

    @Override
    protected float func_210195_d() {
        return fluidProps.getExplosionResistance();
    }

    @Override
    protected BlockState func_204527_a(FluidState state) {
        // Takes the block's default state and sets its level property from the value derived from
        // this fluid state.
        return this.blockFluid.func_176223_P().func_206870_a(FlowingFluidBlock.field_176367_b, func_207205_e(state));
    }

    @Override
    public boolean func_207187_a(Fluid fluidIn) {
        // Treats both partners as the same fluid, so a Source and its Flowing match each other and
        // themselves. A fluid from another set never matches, even one built from the same props.
        return fluidIn == this.sourceFluid || fluidIn == this.flowingFluid;
    }

    /**
     * Like the other setters below, this does not check for null and returns this so
     * ForgeFluidCreator can chain calls.
     */
    @Nonnull
    public VLFlowingFluidForge setFlowingFluid(VLFlowingFluidForge flowingFluid) {
        this.flowingFluid = flowingFluid;
        return this;
    }

    @Nonnull
    public VLFlowingFluidForge setSourceFluid(VLFlowingFluidForge sourceFluid) {
        this.sourceFluid = sourceFluid;
        return this;
    }

    @Nonnull
    public VLFlowingFluidForge setBucketFluid(BucketItem bucketFluid) {
        this.bucketFluid = bucketFluid;
        return this;
    }

    public VLFlowingFluidForge setBlockFluid(VLFlowingFluidForgeBlock blockFluid) {
        this.blockFluid = blockFluid;
        return this;
    }

    /*
     * Forge Fluids
     */

    @Override
    public Fluid func_210198_f() {
        return getStillFluid();
    }

    @Override
    public Fluid func_210197_e() {
        return getFlowingFluid();
    }

    /**
     * Class includes variant of VLFlowingFluidForge that denotes a flowing fluid
     */
    public static class Flowing extends VLFlowingFluidForge {

        public Flowing(VLID id, FlowingFluidProps fluidProps, FluidAttributes.Builder fluidAttributes) {
            super(id, fluidProps, fluidAttributes);
            // Makes the default state carry level 7 in the level property. func_207192_d below
            // reports that value back for this state.
            this.func_207183_f(this.func_207182_e().func_177621_b().func_206870_a(Flowing.field_207210_b, 7));
        }

        @Override
        public boolean func_207193_c(FluidState state) {
            return false;
        }

        @Override
        public int func_207192_d(@Nonnull FluidState state) {
            // Reads the level straight from the state's property, which func_207184_a below adds
            // to the state container. The super call there keeps the inherited properties.
            return state.func_177229_b(Flowing.field_207210_b);
        }

        @Override
        protected void func_207184_a(StateContainer.Builder<Fluid, FluidState> builder) {
            super.func_207184_a(builder);
            builder.func_206894_a(Flowing.field_207210_b);
        }

        @Override
        public Fluid func_210198_f() {
            return super.getStillFluid();
        }

        @Override
        public Fluid func_210197_e() {
            return super.getFlowingFluid();
        }

    }

    /**
     * Class includes variant of VLFlowingFluidForge that denotes a source fluid
     */
    public static class Source extends VLFlowingFluidForge {

        public Source(VLID id, FlowingFluidProps fluidProps, FluidAttributes.Builder fluidAttributes) {
            super(id, fluidProps, fluidAttributes);
        }

        @Override
        public boolean func_207193_c(FluidState state) {
            return true;
        }

        @Override
        public int func_207192_d(FluidState state) {
            // A source reports 8 whatever the state, while Flowing reads the level from its state.
            return 8;
        }

        @Override
        public Fluid func_210198_f() {
            return super.getStillFluid();
        }

        @Override
        public Fluid func_210197_e() {
            return super.getFlowingFluid();
        }

    }

}
