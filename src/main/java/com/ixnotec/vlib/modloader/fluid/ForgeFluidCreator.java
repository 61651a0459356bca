/*
 * Builds one complete fluid set from a mod id and a name: a source fluid, a flowing fluid, a fluid
 * block and, if enabled, a bucket item, all linked to each other and ready to register. The
 * constructor copies the FluidInstanceProps values into one FlowingFluidProps that both fluid
 * variants share. It builds a single attributes builder from the two texture names and the color,
 * then links the variants to each other and to the block and bucket. register then hands the
 * fluids, the block and the bucket (if enabled) to a VLRegistry.
 */
package com.ixnotec.vlib.modloader.fluid;

import com.ixnotec.vlib.core.obj.block.base.BlockProps;
import com.ixnotec.vlib.core.obj.item.base.ItemProps;
import com.ixnotec.vlib.core.util.wrapped.VLID;
import com.ixnotec.vlib.core.util.wrapped.VLRegistry;
import com.ixnotec.vlib.modloader.block.VLFlowingFluidForgeBlock;

import net.minecraft.block.material.Material;
import net.minecraft.item.BucketItem;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.Items;
import net.minecraftforge.fluids.FluidAttributes;

/**
 * Creates a fluid with associated fluid, block, and bucket.
 */
public class ForgeFluidCreator {

    private VLFlowingFluidForge source;
    private VLFlowingFluidForge flowing;
    private BucketItem bucket;
    private VLFlowingFluidForgeBlock block;
    private boolean enableBucket;

    /**
     * Every name is prefixed with the mod id. For modid "mymod" and fluid "oil", the registry
     * names are mymod:oil, mymod:flowing_oil, mymod:oil_block and mymod:oil_bucket, and the
     * textures become mymod:<stillTexture> and mymod:<flowingTexturte>.
     */
    public ForgeFluidCreator(String modid, String fluid, FluidInstanceProps fluidProps, boolean enableBucket, ItemGroup group, String stillTexture, String flowingTexturte, int color) {
        this.enableBucket = enableBucket;
        FluidAttributes.Builder attributes = FluidAttributes.builder(
                new VLID(modid+":"+stillTexture),
                        new VLID(modid+":"+flowingTexturte))
                                            .color(color);
        FlowingFluidProps props = new FlowingFluidProps(Material.field_151586_h);
        // Hardness and resistance are set here and again inside setExplosionResistance below, both
        // times with the same value.
        props.doesNotBlockMovement().hardnessAndResistance(fluidProps.explosionResistance);
        props.setCanSourcesMultiply(fluidProps.canSourcesMultiply)
                .setSlopeFindDistance(fluidProps.slopeFindDistance)
                .setLevelsDecreasedPerBlock(fluidProps.levelsDecreasedPerBlock)
                .setTickRate(fluidProps.tickRate)
                .setExplosionResistance(fluidProps.explosionResistance);
        this.source = new VLFlowingFluidForge.Source(new VLID(modid+":"+fluid), props, attributes);
        this.flowing = new VLFlowingFluidForge.Flowing(new VLID(modid+":flowing_"+fluid), props, attributes);
        // The setters return this, so these reassignments keep the same objects. Each variant ends
        // up pointing at both itself and its partner, which VLFlowingFluidForge reads for its
        // still/flowing lookups and same-fluid test.
        this.source = this.source.setSourceFluid(source).setFlowingFluid(flowing);
        this.flowing = this.flowing.setSourceFluid(source).setFlowingFluid(flowing);
        if(enableBucket) {
            // The bucket and the block take this::getSource rather than a fixed reference, so they
            // get the source fluid from this creator when they request it.
            this.bucket = new BucketItem(this::getSource, new ItemProps().containerItem(Items.field_151133_ar).maxStackSize(1).group(group).getItemProperties());
            this.bucket.setRegistryName(new VLID(modid+":"+fluid+"_bucket"));
        }
        this.block = new VLFlowingFluidForgeBlock(this::getSource, new VLID(modid+":"+fluid+"_block"), new BlockProps(Material.field_151586_h).doesNotBlockMovement().hardnessAndResistance(fluidProps.explosionResistance).noDrops());
        // bucket is null when enableBucket is false; VLFlowingFluidForge then falls back to a
        // fixed item from Items as its bucket.
        this.source.setBlockFluid(block).setBucketFluid(bucket);
        this.flowing.setBlockFluid(block).setBucketFluid(bucket);
    }

    public VLFlowingFluidForge getSource() {
        return this.source;
    }

    public VLFlowingFluidForge getFlowing() {
        return this.flowing;
    }

    public BucketItem getBucket() {
        return this.bucket;
    }

    public VLFlowingFluidForgeBlock getBlock() {
        return this.block;
    }

    public void register(VLRegistry registry) {
        registry.registerFluid(source);
        registry.registerFluid(flowing);
        registry.registerBlock(block);
        // The bucket is only registered when enabled, since the field stays null otherwise.
        if(enableBucket) {
            registry.registerItem(bucket);
        }
    }

    /**
     * Plain settings holder with the same defaults as FlowingFluidProps. The creator's constructor
     * reads its fields directly, so changes made after a creator is built do not reach that
     * creator's fluids.
     */
    public static class FluidInstanceProps {

        protected boolean canSourcesMultiply = false;
        protected int slopeFindDistance = 4;
        protected int levelsDecreasedPerBlock = 1;
        protected int tickRate = 5;
        protected float explosionResistance = 100.0f;

        public FluidInstanceProps setCanSourcesMultiply(boolean opt) {
            this.canSourcesMultiply = opt;
            return this;
        }

        public FluidInstanceProps setSlopeFindDistance(int sfd) {
            this.slopeFindDistance = sfd;
            return this;
        }

        public FluidInstanceProps setLevelsDecreasedPerBlock(int levels) {
            this.levelsDecreasedPerBlock = levels;
            return this;
        }

        public FluidInstanceProps setTickRate(int tickRate) {
            this.tickRate = tickRate;
            return this;
        }

        public FluidInstanceProps setExplosionResistance(float resistance) {
            this.explosionResistance = resistance;
            return this;
        }



    }

}
