/*
 * Extends the block properties builder with the flow settings that a VL fluid reads back: whether
 * sources multiply, slope search distance, levels lost per block, tick rate and explosion
 * resistance. Every setter returns this, so calls can be chained. One instance is shared by a
 * source and a flowing fluid, and both read these values through the getters. It also turns its
 * two fluid providers plus a Forge attributes builder into Forge flowing-fluid properties.
 */
package com.ixnotec.vlib.modloader.fluid;

import com.ixnotec.vlib.core.obj.block.base.BlockProps;
import com.ixnotec.vlib.core.util.logic.lambda.Provider;

import net.minecraft.block.material.Material;
import net.minecraft.fluid.Fluid;
import net.minecraftforge.fluids.FluidAttributes;
import net.minecraftforge.fluids.ForgeFlowingFluid;

/**
 * Class handles the Properties used for creating fluids and the corresponding blocks
 */
public class FlowingFluidProps extends BlockProps {

    private ForgeFlowingFluid.Properties props;
    private boolean source = false;
    private boolean canSourcesMultiply = false;
    private int slopeFindDistance = 4;
    private int levelsDecreasedPerBlock = 1;
    private int tickRate = 5;
    private float explosionResistance = 100.0f;
    private Provider<Fluid> sourceProvider;
    private Provider<Fluid> flowingProvider;

    public FlowingFluidProps(Material material) {
        super(material);
    }

    /**
     * getForgeFlowingProperties captures whichever provider objects are set at the moment it runs,
     * so calling this later does not change properties that were already built.
     */
    public FlowingFluidProps setProviders(Provider<Fluid> sourceProvider, Provider<Fluid> flowingProvider) {
        this.sourceProvider = sourceProvider;
        this.flowingProvider = flowingProvider;
        return this;
    }

    /**
     * Wraps each provider's request as a supplier, so the fluids themselves are looked up only
     * when Forge asks for them, not here.
     */
    public ForgeFlowingFluid.Properties getForgeFlowingProperties(FluidAttributes.Builder attributes) {
        return new ForgeFlowingFluid.Properties(sourceProvider::request, flowingProvider::request, attributes);
    }

    public FlowingFluidProps setSource(boolean opt) {
        this.source = opt;
        return this;
    }

    public FlowingFluidProps setCanSourcesMultiply(boolean opt) {
        this.canSourcesMultiply = opt;
        return this;
    }

    public FlowingFluidProps setSlopeFindDistance(int sfd) {
        this.slopeFindDistance = sfd;
        return this;
    }

    public FlowingFluidProps setLevelsDecreasedPerBlock(int levels) {
        this.levelsDecreasedPerBlock = levels;
        return this;
    }

    public FlowingFluidProps setTickRate(int tickRate) {
        this.tickRate = tickRate;
        return this;
    }

    /**
     * Unlike the other setters, this also writes the value into the inherited block properties as
     * hardness and resistance. That keeps the block side in step with the resistance the fluid
     * reports.
     */
    public FlowingFluidProps setExplosionResistance(float resistance) {
        this.explosionResistance = resistance;
        super.hardnessAndResistance(resistance); // update mc end proxy
        return this;
    }

    public boolean isSource() {
        return this.source;
    }

    public boolean canSourcesMultiply() {
        return this.canSourcesMultiply;
    }

    public int getSlopeFindDistance() {
        return this.slopeFindDistance;
    }

    public int getLevelsDecreasedPerBlock() {
        return this.levelsDecreasedPerBlock;
    }

    public int getTickRate() {
        return this.tickRate;
    }

    public float getExplosionResistance() {
        return this.explosionResistance;
    }
}
