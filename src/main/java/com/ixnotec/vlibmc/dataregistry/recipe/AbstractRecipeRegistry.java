/*
 * Keeps one recipe registry, keyed by mod and registry ID, filled from data reloads and from
 * recipe packets. The constructor registers readPacketData with RecipeRegistryManager and, on a
 * server, watches for server start. reloadData drops DISABLE entries, stamps the rest with their
 * map keys, and lets the subclass clear and load them. Once the server has started, it then
 * broadcasts a RecipePacket whose contents come from writePacketData. readPacketData rebuilds
 * recipes from that layout and feeds them back into reloadData.
 */
package com.ixnotec.vlibmc.dataregistry.recipe;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.ixnotec.vlibmc.VLibMC;
import com.ixnotec.vlibmc.VLibMCServer;
import com.ixnotec.vlibmc.dataregistry.RecipeRegistryManager;
import com.ixnotec.vlibmc.dataregistry.recipe.network.RecipePacket;
import com.ixnotec.vlibmc.dataregistry.recipe.type.IRecipeRegistry;
import com.ixnotec.vlibmc.io.datapack.IDataRegistryReloader;
import com.ixnotec.vlibmc.io.network.IHandlePacketData;
import com.ixnotec.vlibmc.mod.event.BaseServerEventRegistry;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import java.util.List;
import java.util.Map;

import net.minecraft.class_2540;

/**
 * Use {@link VLRecipeRegistry} instead
 */
@SuppressWarnings("unchecked")
public abstract class AbstractRecipeRegistry<RECIPE_TYPE extends VLRecipe> implements IRecipeRegistry<RECIPE_TYPE>, IDataRegistryReloader<RECIPE_TYPE>, IHandlePacketData {

    private final VLID id;
    private final Class<RECIPE_TYPE> recipeClass;

    public AbstractRecipeRegistry(String modid, String registryid, Class<RECIPE_TYPE> recipeClass) {
        this.id = new VLID(modid, registryid);
        this.recipeClass = recipeClass;
        RecipeRegistryManager.getInstance().register(this.id, this::readPacketData);

        // checking to ensure read reconstruction is possible
        try {
            // Recipes from packets are built through a constructor taking the buffer, so a recipe
            // class without one fails here at registration instead of on the first packet.
            this.recipeClass.getConstructor(class_2540.class);
		} catch (NoSuchMethodException e) {
			throw new RuntimeException("The Recipe class provided in VLRecipeRegistry does not contain proper constructor for reloading recipes", e);
        }

        if(VLibMC.getModUtil().isServer()) {
            VLibMCServer.getServerEventRegistry().registerServerStarted(this::onServerStarted);
        }
    }

    /**
     * Until the server-started event sets this, reloads still load data but send no packet to
     * clients.
     */
    private boolean serverStarted = false;

    public final void onServerStarted(BaseServerEventRegistry.ServerStartedData data) {
        this.serverStarted = true;
    }

    // general purpose merge func

    @Override
    public final RECIPE_TYPE merge(RECIPE_TYPE left, RECIPE_TYPE right) {
        RecipeOverride recipeOverride = right.getOverride();
        // REPLACE takes the right-hand recipe and NONE defers to the subclass; any other override,
        // such as DISABLE, yields null.
        if(recipeOverride == RecipeOverride.REPLACE) return right;
        if(recipeOverride == RecipeOverride.NONE) return this.mergeNoOverride(left, right);
        return null;
    }

    protected abstract RECIPE_TYPE mergeNoOverride(RECIPE_TYPE left, RECIPE_TYPE right);

    @Override
    public final void reloadData(Map<VLID, RECIPE_TYPE> loaded) {
        clearForNewData();
        // Clearing comes first, so a null or empty map leaves the registry empty.
        if(loaded == null || loaded.size() < 1) return;

        List<VLID> remove = Lists.newArrayList();
        // Keys are gathered and removed after the loop, since removing from the map during forEach
        // would break the iteration; the caller's map itself is changed.
        loaded.forEach((k, v) -> {
            if(v.getOverride() == RecipeOverride.DISABLE) {
                remove.add(k);
            } else {
                // setRecipeID fills only an unset ID, so recipes read from a packet keep the ID
                // they carried.
                v.setRecipeID(k);
            }
        });
        remove.forEach((vlid) -> loaded.remove(vlid));
        this.loadDataIntoRegistry(loaded);

        if(VLibMC.getModUtil().isServer() && this.isServerStarted()) {
            RecipePacket packet = new RecipePacket(this);
            VLibMC.getNetworkHandler().sendToAllClients(packet);
        }
    }

    /**
     * Called during reload to set up memory for new data
     */
    protected abstract void clearForNewData();

    /**
     * Loads the given data into memory
     */
    protected abstract void loadDataIntoRegistry(Map<VLID, RECIPE_TYPE> loaded);

    @Override
    public void writePacketData(class_2540 buffer) {
        List<RECIPE_TYPE> f = Lists.newArrayList();
        for(RECIPE_TYPE r : this.getAllRecipes(this.getID())) {
            if(r.canWriteData()) {
                f.add(r);
            }
        }
        // Recipes that cannot write are filtered out before counting, so the long count matches
        // the records that follow, which readPacketData reads back in the same order.
        buffer.writeLong(f.size());
        for(RECIPE_TYPE r : f) {
            r.writePacketData(buffer);
        }
    }

    // readPacketData for reading data sent in the form of a packet from server

    @Override
    public void readPacketData(class_2540 buffer) {
        Map<VLID, RECIPE_TYPE> recipes = Maps.newHashMap();
        long recipeCount = buffer.readLong();
        for(long i = 0; i < recipeCount; i++) {
            RECIPE_TYPE recipe = this.createNew(buffer);
            // A recipe that fails to construct is skipped, so fewer may load than the count says;
            // recipes built by VLRecipe's buffer constructor get override NONE, so reloadData
            // keeps all of them.
            if(recipe != null) recipes.put(recipe.getRecipeID(), recipe);
        }
        this.reloadData(recipes);
    }

    private RECIPE_TYPE createNew(class_2540 buffer) {
        try {
            return this.recipeClass.getConstructor(class_2540.class).newInstance(buffer);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public VLID getID() {
        return this.id;
    }

    public final String getModID() {
        return this.id.method_12836();
    }

    public final String getRegistryName() {
        return this.id.getLocation();
    }

    public final Class<RECIPE_TYPE> getRecipeClass() {
        return this.recipeClass;
    }

    public boolean isServerStarted() {
        return this.serverStarted;
    }
}
