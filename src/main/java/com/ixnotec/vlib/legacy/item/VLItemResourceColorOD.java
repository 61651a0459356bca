/*
 * Base class for a colored resource item with optional ore-dictionary registration. The
 * constructor builds the registry name and the ore-dictionary name from the resource's name and
 * the type's prefix. registerOre then adds the item under that dictionary name. On the client,
 * initColor registers a VLIColor handler for the item, and getColor supplies the resource's color.
 */
package com.ixnotec.vlib.legacy.item;

import com.ixnotec.vlib.legacy.item.color.IItemColorable;
import com.ixnotec.vlib.legacy.item.color.VLIColor;
import com.ixnotec.vlib.legacy.resourceinfo.EnumOreDictType;
import com.ixnotec.vlib.legacy.resourceinfo.ResourceInfo;
import com.ixnotec.vlib.lib.item.VLItem;
import com.ixnotec.vlib.lib.util.StringUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.OreDictionary;

/**
 * Same as {@link VLItemResourceOD} except with a built in color, and is {@link IItemColorable}
 * Use as base for items that need to be colored
 */
public abstract class VLItemResourceColorOD extends VLItem implements IItemColorable {

    private String oreDictName;
    private boolean oreDict;
    private ResourceInfo info;
    private EnumOreDictType type;
    private int color;

    public VLItemResourceColorOD(String modID, CreativeTabs tab, ResourceInfo info, EnumOreDictType type, boolean addToDict) {
        // Registry name is the resource name, an underscore, then the type prefix; name "copper"
        // with prefix "ingot" gives "copper_ingot".
        super(modID, info.getName() + "_" + type.getPrefix(), tab);
        this.oreDict = addToDict;
        this.info = info;
        this.type = type;
        this.oreDictName = type.getPrefix()+ StringUtils.toTitleCase(info.getName());
        this.field_77787_bX = false;
        this.func_77656_e(0);
    }

    /**
     * Does nothing when addToDict was false.
     */
    public void registerOre() {
        if(oreDict) {
            OreDictionary.registerOre(this.oreDictName, new ItemStack(this));
        }
    }

    @SideOnly(Side.CLIENT)
    public void initColor() {
        Minecraft.func_71410_x().getItemColors().func_186730_a(new VLIColor(), new Item[]{ this });
    }

    @Override
    @SideOnly(Side.CLIENT)
    public int getColor(ItemStack stack, int tintIndex) {
        // Ignores both stack and tintIndex, so every stack and tint layer gets the same color.
        return info.getColor();
    }

}
