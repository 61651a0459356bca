/*
 * Keeps one lazily created instance that holds the full condition template, three templates
 * derived from it by scope, and containers for the global level, for each dimension and for each
 * player. reloadData stores the full template and derives the global, world and player templates
 * from it. The getters return the stored containers, with null for a dimension or player that has
 * no entry.
 */
package com.ixnotec.vlib.registry.condition.data;

import com.mojang.authlib.GameProfile;
import com.ixnotec.vlib.registry.condition.data.base.ConditionScope;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import net.minecraft.world.dimension.DimensionType;

public class ConditionDataContainerHandler {

    private static ConditionDataContainerHandler INST = null;

    /**
     * Creates the instance on the first call with a plain null check and returns that same
     * instance on every later call.
     */
    public static ConditionDataContainerHandler getInstance() {
        if (INST == null) {
            INST = new ConditionDataContainerHandler();
        }
        return INST;
    }


    protected ConditionDataContainer allTemplate;


    protected ConditionDataContainer globalDatabaseTemplate;
    protected ConditionDataContainer dimensionDatabaseTemplate;
    protected ConditionDataContainer playerDatabaseTemplate;


    protected ConditionDataContainer globalDatabase;


    protected ConcurrentMap<DimensionType, ConditionDataContainer> dimensionDatabases = new ConcurrentHashMap<>();


    protected ConcurrentMap<GameProfile, ConditionDataContainer> playerDatabases = new ConcurrentHashMap<>();

    private ConditionDataContainerHandler() {

    }

    /**
     * Each scoped template keeps only the conditions that accept that scope, so a condition valid
     * for several scopes is copied into each of them; containers already stored for dimensions and
     * players are left untouched here.
     */
    public void reloadData(ConditionDataContainer allTemplate) {
        this.allTemplate = allTemplate;
        this.globalDatabaseTemplate = allTemplate.copyScoped(ConditionScope.GLOBAL);
        this.dimensionDatabaseTemplate = allTemplate.copyScoped(ConditionScope.WORLD);
        this.playerDatabaseTemplate = allTemplate.copyScoped(ConditionScope.PLAYER);


    }

    public ConditionDataContainer getGlobalDatabase()
    {
        return this.globalDatabase;
    }

    /**
     * Returns null when the dimension has no container; getPlayerDatabase below works the same
     * way, keyed by the player's GameProfile.
     */
    public ConditionDataContainer getDimensionDatabase(DimensionType dimensionType) {
        if(!this.dimensionDatabases.containsKey(dimensionType)) return null;
        return this.dimensionDatabases.get(dimensionType);
    }

    public ConditionDataContainer getPlayerDatabase(GameProfile player) {
        if(!this.playerDatabases.containsKey(player)) return null;
        return this.playerDatabases.get(player);
    }



}
