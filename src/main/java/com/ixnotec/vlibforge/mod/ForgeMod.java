/*
 * Base for Forge mods built on the library. Construction wires the mod into Forge's event buses,
 * creates the common registry and a client or server registry for the running side, and hands them
 * to an Executor that drives the mod's own setup and asset registration. Common registration
 * already runs during construction, and the init flag makes every later initCommon call, including
 * the one from forgeInit, return early. The final init, and on a client the client registry's FML
 * step, run once, on the common setup event.
 */
package com.ixnotec.vlibforge.mod;

import com.ixnotec.vlibforge.registry.ForgeClientRegistry;
import com.ixnotec.vlibforge.registry.ForgeCommonRegistry;
import com.ixnotec.vlibforge.registry.ForgeServerRegistry;
import com.ixnotec.vlibforge.util.ForgeModUtil;
import com.ixnotec.vlibforge.util.LoaderUtil;
import com.ixnotec.vlibmc.mod.IModUtil;
import com.ixnotec.vlibmc.mod.Mod;
import com.ixnotec.vlibmc.mod.registry.ISidedRegistry;
import com.ixnotec.vlibmc.util.side.Side;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public abstract class ForgeMod extends Mod {

    /**
     * Shared by every ForgeMod and passed to the superclass, so all mods ask the same object for
     * the running side.
     */
    public static final IModUtil MOD_UTIL = new ForgeModUtil();

    private Executor executor;

    // The forge FML EventBus from the mods context
    private final IEventBus modEventBus;
    // Internal Registry
    private final ForgeCommonRegistry registry;
    // The sided deferral for method access for client/server registries
    private final ISidedRegistry sidedRegistry;

    public ForgeMod(String modID) {
        super(MOD_UTIL, modID);

        this.modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        this.registry = new ForgeCommonRegistry(modID, modEventBus);
        // Chosen once from the running side. initClient, initServer and forgeInitLast cast it
        // back, so each cast only holds on the side it was built for.
        this.sidedRegistry = (MOD_UTIL.getSide() == Side.CLIENT) ? new ForgeClientRegistry() : new ForgeServerRegistry();
        // setup must come last in every constructor, since it uses the event bus and registries
        // assigned above.
        setup();
    }

    public ForgeMod(String collection, String member) {
        super(MOD_UTIL, collection, member);

        this.modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        this.registry = new ForgeCommonRegistry(modID, modEventBus);
        this.sidedRegistry = (MOD_UTIL.getSide() == Side.CLIENT) ? new ForgeClientRegistry() : new ForgeServerRegistry();
        setup();
    }

    public ForgeMod(String collection, String member, String modID) {
        super(MOD_UTIL, collection, member, modID);

        this.modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        this.registry = new ForgeCommonRegistry(modID, modEventBus);
        this.sidedRegistry = (MOD_UTIL.getSide() == Side.CLIENT) ? new ForgeClientRegistry() : new ForgeServerRegistry();
        setup();
    }

    private void setup() {
        // Bind lifecycle listeners
        modEventBus.addListener(EventPriority.HIGHEST, this::forgeInit);
        modEventBus.addListener(EventPriority.LOWEST, this::forgeInitLast);
        // Also registers this instance's @SubscribeEvent methods on Forge's game event bus.
        MinecraftForge.EVENT_BUS.register(this);
        // Bootstrap into standard processing
        executor = new Executor(this);
        // Mod setup for the side runs before initCommon, so the common, client or server assets
        // are registered after it.
        executor.runSetupMod(MOD_UTIL.getSide());
        initCommon();
    }

    /**
     * Runs first on each RegisterEvent, so the common assets are in the registry before it writes
     * them into the game's registries.
     */
    @SubscribeEvent
    public final void forgeInit(RegisterEvent registerEvent) {
        initCommon();
    }

    protected boolean lastInit = false;

    @SubscribeEvent
    public final void forgeInitLast(FMLCommonSetupEvent event) {
        // The flag limits the final init and the client step to a single run per mod instance.
        if (lastInit) return;
        lastInit = true;
        // Every mod has been constructed by now, so the final init runs for all of them.
        executor.attemptFinalInit(LoaderUtil.getSide());
        if (MOD_UTIL.isClient()) {
            ((ForgeClientRegistry) sidedRegistry).fmlClientEvent();
        }
    }

    protected boolean init = false;

    public final void initCommon() {
        if (init) return;
        executor.runCommonAssetRegistration(registry);

        if (LoaderUtil.getSide() == Side.CLIENT) {
            initClient();
        } else {
            initServer();
        }
        init = true;
    }

    public final void initClient() {
        executor.runClientAssetRegistration((ForgeClientRegistry) sidedRegistry);
    }

    public final void initServer() {
        executor.runServerAssetRegistration((ForgeServerRegistry) sidedRegistry);
    }



}
