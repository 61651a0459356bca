/*
 * Keeps a concurrent map of creative tabs keyed by id; each tab is built by the mod utility
 * obtained from VLibMC and then filled with item registry objects, block registry objects or item
 * stack providers. A tab must be created before anything is added to it, because each addToTab
 * call goes through computeIfPresent and does nothing for an id that has no tab.
 */
package com.ixnotec.vlibmc.mod.base;

import com.google.common.collect.Maps;
import com.ixnotec.vlib.util.logic.lambda.Provider;
import com.ixnotec.vlibmc.VLibMC;
import com.ixnotec.vlibmc.mod.registry.BlockRegObject;
import com.ixnotec.vlibmc.mod.registry.RegObject;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import java.util.concurrent.ConcurrentMap;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public class CreativeTabRegistry<TAB extends ICreativeTab> implements IRegisterCreativeTabs {

    protected volatile ConcurrentMap<VLID, TAB> tabs;

    public CreativeTabRegistry() {
        tabs = Maps.newConcurrentMap();
    }

    public boolean contains(VLID id) {
        return (id != null) ? tabs.containsKey(id) : false;
    }

    @Override
    public void createCreativeTab(VLID id, Component title, Provider<ItemStack> iconProvider) {
        System.out.println("Creating Creative Tab " + id);
        if (id != null && iconProvider != null) {
            if (!tabs.containsKey(id)) {
                // The unchecked cast relies on the mod utility returning a TAB; if a tab already
                // exists under this id, it is kept and the new title and icon are dropped.
                tabs.put(id, (TAB) VLibMC.getModUtil().createCreativeTab(id, title, iconProvider));
            }
        }
    }

    @Override
    public void addToTab(VLID tab, RegObject<? extends Item>... items) {
        // The loop runs inside computeIfPresent and returns the same tab, so the mapping stays
        // unchanged while every entry is added.
        tabs.computeIfPresent(tab, (id, creativeTab) -> {
            for (RegObject<? extends Item> i : items) {
                creativeTab.add(i);
            }
            return creativeTab;
        });
    }

    @Override
    public void addToTab(VLID tab, BlockRegObject<? extends Block>... blocks) {
        tabs.computeIfPresent(tab, (id, creativeTab) -> {
            for (BlockRegObject<? extends Block> bro : blocks) {
                creativeTab.add(bro);
            }
            return creativeTab;
        });
    }

    @Override
    public void addToTab(VLID tab, Provider<ItemStack>... itemStacks) {
        tabs.computeIfPresent(tab, (id, creativeTab) -> {
            for (Provider<ItemStack> is : itemStacks) {
                creativeTab.add(is);
            }
            return creativeTab;
        });
    }

    /**
     * Returns the live map itself, so changes made by callers show up in this registry.
     */
    public ConcurrentMap<VLID, TAB> getTabs() {
        return tabs;
    }
}
