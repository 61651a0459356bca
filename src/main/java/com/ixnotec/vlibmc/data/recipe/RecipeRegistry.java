/*
 * Holds one kind of recipe, loaded from data packs on the server and mirrored to clients by
 * packet. A datapack reload and a received packet both end in reloadData, which clears the
 * registry, drops DISABLE entries, stamps ids and hands the rest to the subclass. On a started
 * server, reloadData then broadcasts the whole set, and players who log in later are sent the
 * current set individually. The recipe class must have a constructor taking only a
 * FriendlyByteBuf, because received recipes are built through it by reflection.
 */
package com.ixnotec.vlibmc.data.recipe;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.ixnotec.vlibmc.VLibMC;
import com.ixnotec.vlibmc.VLibMCServer;
import com.ixnotec.vlibmc.data.recipe.base.IRegistry;
import com.ixnotec.vlibmc.data.recipe.base.RecipeOverride;
import com.ixnotec.vlibmc.data.recipe.network.RecipePacket;
import com.ixnotec.vlibmc.io.datapack.IDataRegistryReloader;
import com.ixnotec.vlibmc.io.network.IHandlePacketData;
import com.ixnotec.vlibmc.mod.event.BaseServerEventRegistry;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import java.util.List;
import java.util.Map;

import net.minecraft.network.FriendlyByteBuf;

public abstract class RecipeRegistry<RECIPE extends Recipe> implements IRegistry<RECIPE>, IDataRegistryReloader<RECIPE>, IHandlePacketData {

    private final VLID id;
    private final Class<RECIPE> recipeClass;

    public RecipeRegistry(String modID, String regID, Class<RECIPE> cls) {
        this.id = new VLID(modID, regID);
        this.recipeClass = cls;

        try {
            // Checking here makes a missing buffer constructor fail when the registry is created,
            // not on the first packet.
            recipeClass.getConstructor(FriendlyByteBuf.class);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("The recipe class(" + cls
                    + ") provided does not contain a Constructor with only a FriendlyByteBuf parameter");
        }

        if(VLibMC.getModUtil().isServer()) {
            VLibMCServer.getServerEventRegistry().registerServerStarted(this::onServerStarted);
            VLibMCServer.getServerEventRegistry().registerPlayerLoggedIn(this::onPlayerLoggedIn);
        }
        
        // The manager keeps only the first reader for an id, so a second registry with the same
        // mod and registry ids never receives packets.
        RecipeRegistryManager.get().register(this.getID(), this::readPacketData);
    }

    private void onPlayerLoggedIn(BaseServerEventRegistry.PlayerLoggedInData playerLoggedInData) {
        if(this.getAllRecipes(this.getID()) == null || this.getAllRecipes(this.getID()).size() < 1)
            return;

        VLibMC.getNetworkHandler().sendToClient(playerLoggedInData.getPlayer(), new RecipePacket(this));
    }

    private boolean serverStarted = false;
    /**
     * Until this is set, reloadData does not broadcast; players get the data when they log in
     * instead.
     */
    public final void onServerStarted(BaseServerEventRegistry.ServerStartedData data) { this.serverStarted = true; }

    /**
     * Tries to perform a merge on the override type of either side Invalid types
     * should return null
     */
    @Override
    public final RECIPE merge(RECIPE left, RECIPE right) {
        // Only the right-hand recipe's override decides the result. REPLACE keeps right whole,
        // NONE combines both, and DISABLE or any other value gives null.
        RecipeOverride override = right.getOverride();
        if (override == RecipeOverride.REPLACE) { // override right
            return right;
        } else if (override == RecipeOverride.NONE) { // merge them
            return this.mergeNoOverride(left, right);
        }
        // ignore this recipe
        return null;
    }

    /**
     * Merges recipes that have the NONE override type
     * 
     * @param left
     * @param right
     * @return
     */
    protected abstract RECIPE mergeNoOverride(RECIPE left, RECIPE right);

    /**
     * Used by builtin reload listeners to reset the registry
     * 
     * This is called everytime the registry recieves updated data
     */
    protected abstract void clearForNewData();

    /** Loads the data into the registry, requires preprocessing if needed **/
    protected abstract void loadDataIntoRegistry(Map<VLID, RECIPE> loaded);

    /**
     * Gets the ID of this registry
     * 
     * @return registry id
     */
    public VLID getID() {
        return this.id;
    }

    /**
     * Gets the ModID part of the Registry ID
     * 
     * @return
     */
    public final String getModID() {
        return this.id.m_135827_();
    }

    public final String getRegistryName() {
        return this.id.getLocation();
    }

    public final Class<RECIPE> getRecipeClass() {
        return this.recipeClass;
    }

    public final boolean isServerStarted() {
        return this.serverStarted;
    }

    /**
     * Does reloading logic for a datapack reload
     */
    @Override
    public final void reloadData(Map<VLID, RECIPE> loaded) {
        // The registry is cleared first, so a null or empty map leaves it empty.
        this.clearForNewData();
        if (loaded == null || loaded.size() < 1)
            return;

        List<VLID> remove = Lists.newArrayList();

        // Ids are gathered here and removed after the loop, not during the map's own iteration.
        // The map passed in is itself changed. setRecipeID only sets an unset id, so recipes read
        // from a packet keep the id they carried.
        loaded.forEach((k, v) -> {
            if (v.getOverride() == RecipeOverride.DISABLE) {
                remove.add(k);
            } else {
                v.setRecipeID(k);
            }
        });

        remove.forEach(id -> {
            loaded.remove(id);
        });

        this.loadDataIntoRegistry(loaded);

        if (VLibMC.getModUtil().isServer() && this.isServerStarted()) {
            VLibMC.getNetworkHandler().sendToAllClients(new RecipePacket(this));
        }
    }

    @Override
    public final void writePacketData(FriendlyByteBuf buffer) {

        // Recipes whose canWriteData is false are left out before counting, so the long count
        // matches the recipes that follow. Each recipe then writes its id followed by its own
        // data.
        List<RECIPE> f = Lists.newArrayList();
        for(RECIPE r : this.getAllRecipes(this.getID())){
            if(r.canWriteData()){
                f.add(r);
            }
        }

        buffer.writeLong(f.size());
        for (RECIPE r : f) {
            r.writePacketData(buffer);
        }
    }

    @Override
    public void readPacketData(FriendlyByteBuf buffer) {
        Map<VLID, RECIPE> recipes = Maps.newHashMap();
        long count = buffer.readLong();
        // A recipe that fails to build is skipped, and when two recipes share an id the later one
        // wins. For example, a count of 3 with one failed build reloads the registry with 2
        // recipes.
        for (long i = 0; i < count; i++) {
            RECIPE r = this.createNew(buffer);
            if (r != null)
                recipes.put(r.getRecipeID(), r);
        }
        this.reloadData(recipes);
    }

    private RECIPE createNew(FriendlyByteBuf buf) {
        try {
            // Any exception from reflection or the constructor is printed and turned into null.
            return this.recipeClass.getConstructor(FriendlyByteBuf.class).newInstance(buf);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
