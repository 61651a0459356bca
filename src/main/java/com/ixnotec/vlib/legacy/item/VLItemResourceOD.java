package com.ixnotec.vlib.legacy.item;

import com.ixnotec.vlib.lib.item.VLItem;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.oredict.OreDictionary;

/**
 * Item with built in OreDictionary Support
 */
public abstract class VLItemResourceOD extends VLItem {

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

    @Override
    public void registerModels(ModelRegistryEvent event) {
        super.registerModels(event);
        // Ore registration happens here, after the parent's model registration, and only when
        // addToDict was true.
        if(this.oreDict) {
            OreDictionary.registerOre(this.oreDictName, new ItemStack(this));
        }
    }

}
