/*
 * Base class for a Fabric mod entry point that hands each loading stage to an Executor. Every
 * constructor passes the shared FabricModUtil to Mod and runs setup, which creates the executor
 * and runs its mod-setup stage. Only after that does it create the common registry and either a
 * client or a server registry. Fabric then calls onInitialize, which drives common registration,
 * sided registration and final init in that order. Creative tabs are built last.
 */
package com.ixnotec.vlibfabric.mod;

import com.ixnotec.vlibfabric.event.FabricServerEventRegistry;
import com.ixnotec.vlibfabric.registry.FabricClientRegistry;
import com.ixnotec.vlibfabric.registry.FabricCommonRegistry;
import com.ixnotec.vlibfabric.registry.FabricServerRegistry;
import com.ixnotec.vlibfabric.util.FabricModUtil;
import com.ixnotec.vlibfabric.util.LoaderUtil;
import com.ixnotec.vlibmc.mod.IModUtil;
import com.ixnotec.vlibmc.mod.Mod;
import com.ixnotec.vlibmc.mod.registry.ISidedRegistry;
import com.ixnotec.vlibmc.util.side.Side;

import net.fabricmc.api.ModInitializer;

public abstract class FabricMod extends Mod implements ModInitializer {

    /**
     * One FabricModUtil is shared by every FabricMod subclass and is also used to pick the sided
     * registry.
     */
    public static final IModUtil MOD_UTIL = new FabricModUtil();

    private Executor executor;

    private final FabricCommonRegistry commonRegistry;
    /**
     * The concrete type depends on the side reported by MOD_UTIL, while the hooks below cast it
     * according to LoaderUtil.getSide(), so both must report the same side.
     */
    private final ISidedRegistry sidedRegistry; // either client or server

    /**
     * The three constructors differ only in which Mod constructor they call; the order setup,
     * common registry, sided registry is the same in each.
     */
    public FabricMod(String modID) {
        super(MOD_UTIL, modID);
        // setup runs before the registry fields are assigned, so the executor's mod-setup stage
        // cannot reach them yet.
        setup();

        this.commonRegistry = new FabricCommonRegistry();

        sidedRegistry = FabricMod.MOD_UTIL.getSide() == Side.CLIENT ? new FabricClientRegistry() : new FabricServerRegistry();

    }

    public FabricMod(String collection, String member) {
        super(MOD_UTIL, collection, member);
        setup();

        this.commonRegistry = new FabricCommonRegistry();

        sidedRegistry = FabricMod.MOD_UTIL.getSide() == Side.CLIENT ? new FabricClientRegistry() : new FabricServerRegistry();
    }

    public FabricMod(String collection, String member, String modID) {
        super(MOD_UTIL, collection, member, modID);
        setup();

        this.commonRegistry = new FabricCommonRegistry();
        sidedRegistry = FabricMod.MOD_UTIL.getSide() == Side.CLIENT ? new FabricClientRegistry() : new FabricServerRegistry();
    }

    private void setup() {
        // Hooks the server lifecycle listeners before any of the mod's own, whether or not a mod
        // asks for the server event registry.
        FabricServerEventRegistry.getInstance();
        this.executor = new Executor(this);
        executor.runSetupMod(LoaderUtil.getSide());
    }

    @Override
    public final void onInitialize() { // common Hook.
        // Order matters: common registration, side registration, then final init after all
        // stages, and creative tabs last so every entry added earlier appears.
        executor.runCommonAssetRegistration(commonRegistry);
        if (LoaderUtil.getSide() == Side.CLIENT) {
            onInitializeClient();
        } else {
            onInitializeServer();
        }
        executor.attemptFinalInit(LoaderUtil.getSide());

        commonRegistry.fabricSetupCreativeTabs();
    }

    /**
     * Being public, this can be called directly; it throws ClassCastException if the sided
     * registry was built as a server registry.
     */
    public final void onInitializeClient() { // Client Hook.
        executor.runClientAssetRegistration((FabricClientRegistry) sidedRegistry);
    }

    /**
     * Throws ClassCastException if the sided registry was built as a client registry.
     */
    public final void onInitializeServer() { // Server Hook
        executor.runServerAssetRegistration((FabricServerRegistry) sidedRegistry);
    }

}
