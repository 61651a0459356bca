package com.ixnotec.vlibforge.mod;

import com.google.common.collect.Lists;
import com.ixnotec.vlib.util.logic.lambda.Provider;
import com.ixnotec.vlibmc.mod.base.ICreativeTab;
import com.ixnotec.vlibmc.mod.registry.BlockRegObject;
import com.ixnotec.vlibmc.mod.registry.RegObject;
import com.ixnotec.vlibmc.util.client.ComponentUtil;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.event.CreativeModeTabEvent;

public final class ForgeCreativeTab implements ICreativeTab {

    private final VLID id;

    private final Component title;

    private final Provider<ItemStack> iconProvider;

    /**
     * Copy-on-write lists let entries be added while the populator callback iterates them; each
     * add copies the array, which suits rare writes.
     */
    protected volatile CopyOnWriteArrayList<BlockRegObject<?>> blocks = Lists.newCopyOnWriteArrayList();
    protected volatile CopyOnWriteArrayList<RegObject<? extends Item>> items = Lists.newCopyOnWriteArrayList();
    protected volatile CopyOnWriteArrayList<Provider<ItemStack>> itemstacks = Lists.newCopyOnWriteArrayList();

    private CreativeModeTab creativeTab;

    /**
     * Forge build of a creative tab. If no title is given, a translated title is derived from the id.
     */
    public ForgeCreativeTab(VLID id, Component title, Provider<ItemStack> iconProvider) {
        this.id = id;
        // With a null title, the key is built from the id. For example, if m_135827_() is "a" and
        // getLocation() is "b", the key is "tab.a.b.title".
        this.title = title != null ? title : ComponentUtil.createTranslated("tab." + id.m_135827_() + "." + id.getLocation() + ".title");
        this.iconProvider = iconProvider;
    }

    @Override
    public Component getTitle() {
        return this.title;
    }

    /**
     * Add a block to the tab.
     *
     * @param block the block to be added
     */
    @Override
    public void add(BlockRegObject<? extends Block> block) {
        // Null entries are ignored without error. Duplicates are kept and will be listed twice.
        if (block == null) return;
        blocks.add(block);
    }

    /**
     * Add an item to the tab.
     *
     * @param item the item to be added
     */
    @Override
    public void add(RegObject<? extends Item> item) {
        if (item == null) return;
        items.add(item);
    }

    /**
     * Add a provided ItemStack to the tab
     *
     * @param item the item provider
     */
    @Override
    public void add(Provider<ItemStack> item) {
        if (item == null) return;
        itemstacks.add(item);
    }

    /**
     * @return the creative tab id.
     */
    @Override
    public VLID getID() {
        return id;
    }

    /**
     * Must be called with the register event. Until then, creativeTab stays null; once it is set,
     * the tab is not registered again.
     */
    public void setup(CreativeModeTabEvent.Register event) {
        if (creativeTab != null) return;
        event.registerCreativeModeTab(id, (e) -> {
            e.m_257941_(title);
            e.m_257737_(iconProvider::request);
            // The lists are read when this callback runs, not when the tab is registered, so later
            // additions are included. Order is blocks, then items, then stacks.
            e.m_257501_((enabledFlags, populator) -> {
                // Block Setup
                blocks.forEach((blockRegObject) ->
                        populator.m_246326_(blockRegObject.get())
                );
                // Item Setup
                items.forEach((itemRegObject) ->
                        populator.m_246326_(itemRegObject.get())
                );
                // ItemStack Setup
                itemstacks.forEach((itemStackProvider) ->
                        populator.m_246342_(itemStackProvider.request())
                );
            });
            // Only assigned inside the builder callback, so it is null until the event has invoked
            // it.
            creativeTab = e.m_257652_();
        });
    }

}
