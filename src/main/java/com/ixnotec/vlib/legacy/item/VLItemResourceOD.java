package com.ixnotec.vlib.legacy.item;

import com.ixnotec.vlib.lib.init.IRegisterOre;
import com.ixnotec.vlib.lib.item.VLItem;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

/**
 * Item with built in OreDictionary Support
 */
public abstract class VLItemResourceOD extends VLItem implements IRegisterOre {

    private String oreDictName;
    private boolean oreDict;

    public VLItemResourceOD(String modID, String itemName, CreativeTabs tab, boolean addToDict) {
        super(modID, itemName, tab);
        // The ore dictionary name is the item name, unchanged.
        this.oreDictName = itemName;
        this.oreDict = addToDict;
        this.field_77787_bX = false;
        this.func_77656_e(0);
    }

    /**
     * Must be called explicitly, on both sides; does nothing when addToDict was false.
     */
    @Override
    public void registerOre() {
        if(this.oreDict) {
            OreDictionary.registerOre(this.oreDictName, new ItemStack(this));
        }
    }

}
