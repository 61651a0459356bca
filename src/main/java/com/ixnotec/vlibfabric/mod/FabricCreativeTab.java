/*
 * Collects blocks, items and item-stack providers in copy-on-write lists and turns them into a
 * Fabric item group when setup is called. A null title is replaced by a translated key built from
 * the id. The entries callback passed to the builder reads the three lists only when it runs, not
 * when setup runs. So entries added after setup still appear if they are added before the game
 * fills the tab.
 */
package com.ixnotec.vlibfabric.mod;

import com.google.common.collect.Lists;
import com.ixnotec.vlib.util.logic.lambda.Provider;
import com.ixnotec.vlibmc.mod.base.ICreativeTab;
import com.ixnotec.vlibmc.mod.registry.BlockRegObject;
import com.ixnotec.vlibmc.mod.registry.RegObject;
import com.ixnotec.vlibmc.util.client.ComponentUtil;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import java.util.concurrent.CopyOnWriteArrayList;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public class FabricCreativeTab implements ICreativeTab {

    private final VLID id;
    private final Component title;
    private final Provider<ItemStack> iconProvider;

    protected volatile CopyOnWriteArrayList<BlockRegObject<?>> blocks = Lists.newCopyOnWriteArrayList();
    protected volatile CopyOnWriteArrayList<RegObject<? extends Item>> items = Lists.newCopyOnWriteArrayList();

    protected volatile CopyOnWriteArrayList<Provider<ItemStack>> itemstacks = Lists.newCopyOnWriteArrayList();

    /**
     * A global tab is handed to the game by every mod's registry; only the first builds it.
     */
    private volatile boolean built = false;

    public FabricCreativeTab(VLID id, Component title, Provider<ItemStack> iconProvider) {
        this.id = id;
        // The fallback key has the form "tab.<method_12836 result>.<location>.title", built from
        // the two parts of the id.
        this.title = (title != null) ? title : ComponentUtil.createTranslated("tab." + id.method_12836() + "." + id.getLocation() + ".title");
        this.iconProvider = iconProvider;
    }

    @Override
    public Component getTitle() {
        return this.title;
    }

    @Override
    public void add(BlockRegObject<? extends Block> block) {
        // A null entry is ignored without error, here and in both other add overloads.
        if (block == null) {return;}
        this.blocks.add(block);
    }

    @Override
    public void add(RegObject<? extends Item> item) {
        if (item == null) {return;}
        this.items.add(item);
    }

    @Override
    public void add(Provider<ItemStack> item) {
        if (item == null) {return;}
        this.itemstacks.add(item);
    }

    @Override
    public VLID getID() {
        return this.id;
    }

    /**
     * Only the first call registers the item group; later calls return at once, so several
     * registries can call it on the same tab.
     */
    public void setup() {
        if (this.built) {return;}
        this.built = true;
        // The icon is a method reference to the provider, so the provider is asked for a stack
        // whenever the builder uses the icon, not once here.
        FabricItemGroup.builder(this.id)
                .method_47320(this.iconProvider::request) // Set an icon shown in the tab
                .method_47321(this.title)
                .method_47317((enabledFlags, populator, hasPermissions) -> {
                    // Block and item registry objects are resolved through get() at fill time, so
                    // they must be registered by then; stack providers go through a different
                    // populator call and are asked for a fresh stack each fill.
                    blocks.forEach(bro -> populator.method_45421(bro.get()));
                    items.forEach(iro -> populator.method_45421(iro.get()));
                    itemstacks.forEach(iso -> populator.method_45420(iso.request()));
                })
                .method_47324();
    }


}
