package com.ixnotec.vlib.modloader.block;

import com.ixnotec.vlib.core.obj.block.base.BlockProps;
import com.ixnotec.vlib.core.obj.block.base.IVLBlock;
import com.ixnotec.vlib.core.util.logic.lambda.Provider;
import com.ixnotec.vlib.core.util.wrapped.VLID;
import com.ixnotec.vlib.modloader.fluid.VLFlowingFluidForge;

import net.minecraft.block.FlowingFluidBlock;

/**
 * Fluid block that keeps its VLID and BlockProps so they can be read back through IVLBlock.
 */
public class VLFlowingFluidForgeBlock extends FlowingFluidBlock implements IVLBlock {

    protected BlockProps props;
    protected final VLID blockID;

    public VLFlowingFluidForgeBlock(Provider<VLFlowingFluidForge> fluidProvider, VLID id, BlockProps props) {
        // Passes a method reference, so the fluid is fetched from the provider when the block
        // needs it rather than at this point.
        super(fluidProvider::request, props.getBlockProperties());
        blockID = id;
        this.props = props;
        setRegistryName(id);
    }

    /**
     * Gets the id of the block
     *
     * @return VLID of the object
     */
    @Override
    public VLID getID() {
        return blockID;
    }

    /**
     * Gets the stored properties of the block to allow for reference
     *
     * @return stored block properties
     */
    @Override
    public BlockProps getBlockProps() {
        return props;
    }

}
