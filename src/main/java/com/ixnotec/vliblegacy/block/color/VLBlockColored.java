/*
 * Base for blocks whose block form and item form both render with one fixed tint, set at
 * construction. Its item block is created lazily as a VLItemBlockColorized. registerColor adds the
 * block to the client block-color handler through VLBlockColor, then initializes the color of the
 * item block.
 */
package com.ixnotec.vliblegacy.block.color;

import com.ixnotec.vliblegacy.block.VLBlockStandard;
import com.ixnotec.vliblegacy.item.VLItemBlockColorized;
import com.ixnotec.vliblegacy.item.color.IItemColorable;
import com.ixnotec.vliblegacy.registry.IRegisterColor;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public abstract class VLBlockColored extends VLBlockStandard implements IBlockColorable, IItemColorable, IRegisterColor {

    /**
     * Both getColor overloads return this value unchanged, whatever the stack, position or
     * tintIndex.
     */
    protected int color;

    public VLBlockColored(String blockName, Material materialIn, int color) {
        super(blockName, materialIn);
        this.color = color;
    }

    @Override
    public ItemBlock getItemBlock() {
        // Creates the item block on the first request, then returns the same instance every time
        // after that.
        if (itemBlock == null) {
            itemBlock = new VLItemBlockColorized(this);
        }
        return itemBlock;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void registerColor() {
        Minecraft.func_71410_x().func_184125_al().func_186722_a(new VLBlockColor(), new Block[] { this });
        // Repeats the lazy creation so registerColor works even if getItemBlock was never called.
        // The cast below relies on itemBlock being a VLItemBlockColorized.
        if (itemBlock == null) {
            itemBlock = new VLItemBlockColorized(this);
        }

        ((VLItemBlockColorized)itemBlock).initColor();
    }

    @Override
    public int getColor(ItemStack stack, int tintIndex) {
        return color;
    }

    @Override
    public int getColor(IBlockState state, IBlockAccess worldIn, BlockPos pos, int tintIndex) {
        return color;
    }
}
