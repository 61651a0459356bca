package com.ixnotec.vlibmc.mod;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.ixnotec.vlib.io.config.DefaultedTypedJsonConfig;
import com.ixnotec.vlib.io.config.IDefaultedConfig;
import com.ixnotec.vlib.io.json.typedconfig.TypedJsonConfig;
import com.ixnotec.vlibmc.io.network.INetworkHandler;
import com.ixnotec.vlibmc.mod.base.IContainStageContainer;
import com.ixnotec.vlibmc.mod.base.IModModule;
import com.ixnotec.vlibmc.mod.base.StageContainer;
import com.ixnotec.vlibmc.mod.registry.IClientAssetRegistry;
import com.ixnotec.vlibmc.mod.registry.ICommonAssetRegistry;
import com.ixnotec.vlibmc.mod.registry.IServerAssetRegistry;
import com.ixnotec.vlibmc.util.side.Side;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import java.io.File;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * No changes to code after initialization, and no using any <br>
 * minecraft functions until after initialization
 */
public abstract class Mod implements IModModule<ModModule>, IContainStageContainer {

	/**
	 * Every mod that has run setup, keyed by modID. A second mod with the same ID replaces the
	 * first.
	 */
	private volatile static ConcurrentMap<String, Mod> MODS = Maps.newConcurrentMap();

	private static void register(Mod mod) {
		MODS.put(mod.modID, mod);
	}

	/**
	 * The modID of the mod for MC
	 */
	protected final String modID;

	/**
	 * Top-level modules, each wrapped in an executor. Copy-on-write, so every forEach walks a
	 * stable snapshot.
	 */
	protected volatile CopyOnWriteArrayList<ModModule.Executor> modules;

	protected final INetworkHandler networkHandler;

	private volatile IModUtil modUtil;

	/**
	 * Also true while no mod is registered. Only common asset registration marks a mod
	 * initialized.
	 */
	public static boolean haveAllModsInitialized() {
		for (Mod m : MODS.values()) {
			if (!m.hasInitialized()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Called by every mod's executor. A call that finds all registered mods initialized runs
	 * finalInit for each of them that has not run it yet, so a mod created after an earlier mod's
	 * call still runs its own.
	 */
	private static void attemptFinalInit(Side side) {
		if (haveAllModsInitialized()) {
			for (Mod m : MODS.values()) {
				// Set before finalInit, so a later or nested call cannot run it twice.
				if (!m.finalInitComplete) {
					m.finalInitComplete = true;
					m.finalInit(side);
				}
			}
		}
	}

	private volatile boolean initialized = false;

	private volatile boolean finalInitComplete = false;

	private volatile StageContainer container = new StageContainer();

	/**
	 * The root where all other config files should be made
	 */
	private volatile String configDirectory;

	/**
	 * The base string if there are multiple config files
	 */
	private volatile String globalBaseConfigName;

	private volatile DefaultedTypedJsonConfig commonConfig;

	private volatile DefaultedTypedJsonConfig sidedConfig;

	/**
	 * Define the modID, config location will be set to "config/[mod]/"
	 */
	public Mod(IModUtil modUtil, String modID) {
		this.modUtil = modUtil;
		this.modID = modID;
		// Example: modID "foo" gives "config/foo/" with files foo.json and foo-<side>.json.
		this.configDirectory = "config/" + modID + "/";
		this.globalBaseConfigName = modID;
		this.modules = Lists.newCopyOnWriteArrayList();
		// Each constructor builds the network handler from this mod's ID and "main".
		this.networkHandler = modUtil.createNetworkHandler(new VLID(this.modID, "main"));
	}

	/**
	 * Defines collection details with 2 levels
	 * <p>
	 * modID will be returned as: collection + member
	 * <p>
	 * Config location will be: "config/[collection]/[member]/". All config files
	 * will be named with member.
	 */
	public Mod(IModUtil modUtil, String collection, String member) {
		this.modUtil = modUtil;
		// Example: collection "ab" and member "cd" give modID "abcd" and directory
		// "config/ab/cd/".
		this.modID = collection + member;
		this.setupCollection(collection, member);
		this.modules = Lists.newCopyOnWriteArrayList();
		this.networkHandler = modUtil.createNetworkHandler(new VLID(this.modID, "main"));
	}

	/**
	 * Defines collection details with 3 levels
	 * <p>
	 * modID will be returned as: custom modID
	 * <p>
	 * Config location will be: "config/[collection]/[member]/". All config files
	 * will be named with member.
	 */
	public Mod(IModUtil modUtil, String collection, String member, String modID) {
		this.modUtil = modUtil;
		this.modID = modID;
		this.setupCollection(collection, member);
		this.modules = Lists.newCopyOnWriteArrayList();
		this.networkHandler = modUtil.createNetworkHandler(new VLID(this.modID, "main"));
	}

	private void setupCollection(String collection, String member) {
		this.configDirectory = "config/" + collection + "/" + member + "/";
		this.globalBaseConfigName = member;
	}

	private boolean hasModule(String id) {
		for (ModModule.Executor me : modules) {
			if (me.getID().equals(id)) {
				return true;
			}
		}
		return false;
	}

	public final Side getSide() {
		return this.modUtil.getSide();
	}

	public final IModUtil getModUtil() {
		return this.modUtil;
	}

	@Override
	public String getID() {
		return this.modID;
	}

	@Override
	public String getLocation() {
		return this.configDirectory;
	}

	/**
	 * There is no parent levels of configs for mods, so it is already at base level
	 */
	@Override
	public IDefaultedConfig getGlobalCommonConfig() {
		return this.commonConfig;
	}

	/**
	 * There is no parent levels of configs for mods, so it is already at base
	 * level.
	 * 
	 * You can still add sub-configs (recommended to be the mod owners name as the
	 * subname) to put your configs into that sub-config
	 */
	@Override
	public IDefaultedConfig getGlobalSidedConfig() {
		return this.sidedConfig;
	}

	@Override
	public boolean hasParent() {
		return false;
	}

	@Override
	public Mod getMod() {
		return this;
	}

	public INetworkHandler getNetworkHandler() {
		return this.networkHandler;
	}

	@Override
	public void add(ModModule module) {
		// Null input, modules that already have a parent, and duplicate IDs are ignored without
		// error.
		if (module != null && !module.hasParent() && !hasModule(module.getID())) {
			ModModule.Executor executor = new ModModule.Executor(module);
			executor.setModuleParent(this);
			modules.add(executor);
		}
	}

	@Override
	public StageContainer getStageContainer() {
		return this.container;
	}

	public final boolean hasInitialized() {
		return this.initialized;
	}

	/**
	 * This stage should be where ModModules and gameobjects are registered<br>
	 * 
	 * <pre>
	 * add features/modules
	 * register gameobjects
	 * &#064;Override
	 * protected void setupMod() {
	 * 	    this.add(new AGameModule());
	 * 	    
	 * 	    this.getStageContainer().add(AGameObjectFactory.create());
	 * 	    this.getStageContainer().add(AnotherGameObjectFactory.create());
	 * 	    
	 * }
	 * </pre>
	 */
	protected abstract void setupMod();

	private final void loadConfigs() {

		String side = this.modUtil.getSide().name().toLowerCase();

		// Example: "config/foo/" and base "foo" give "config/foo/foo.json" and
		// "config/foo/foo-<side>.json".
		String commonCFG = this.configDirectory + this.globalBaseConfigName + ".json";
		String sidedCFG = this.configDirectory + this.globalBaseConfigName + "-" + side + ".json";

		TypedJsonConfig ctjc = new TypedJsonConfig(commonCFG);
		ctjc.setId(this.globalBaseConfigName);

		TypedJsonConfig stjc = new TypedJsonConfig(sidedCFG);
		stjc.setId(this.globalBaseConfigName + "-" + this.modUtil.getSide().name().toLowerCase());

		this.commonConfig = new DefaultedTypedJsonConfig(ctjc);
		this.sidedConfig = new DefaultedTypedJsonConfig(stjc);

		File commonFile = new File(commonCFG);
		File sidedFile = new File(sidedCFG);

		// A missing file is not loaded, and the config keeps only the defaults requested from it.
		if (commonFile.exists()) {
			this.commonConfig.loadIfConfig();
		}

		if (sidedFile.exists()) {
			this.sidedConfig.loadIfConfig();
		}

		// Reads the flag with default false, before modules load. saveDocumentation reads the same
		// key later with default true.
		this.sidedConfig.getBoolean("generate_documentation", false, "valkyrielib.documentation.enabled");

		// Modules load after the mod's own configs, because they take sub-configs of them.
		this.modules.forEach(m -> {
			m.loadConfigs(this.commonConfig, this.sidedConfig);
		});
	}

	/**
	 * Order matters. Register, let the subclass add modules, set up those modules, then load
	 * configs for all of them.
	 */
	private void setupMod(Side side) {
		Mod.register(this);

		// Must run before the module loop, because this is where modules are added.
		this.setupMod();

		this.modules.forEach(m -> {
			m.setup(side);
		});

		// Configs load last, so every module added during setup receives one.
		this.loadConfigs();
	}

	/**
	 * Modules register before the mod's own stage container. The container gets the common config
	 * on every side.
	 */
	private final void registerClientAssets(IClientAssetRegistry reg) {
		this.modules.forEach(m -> {
			if (m.isEnabled()) {
				m.registerClientAssets(reg);
			}
		});
		this.container.registerAssetsClient(this.getGlobalCommonConfig(), reg);
	}

	private final void registerCommonAssets(ICommonAssetRegistry reg) {
		this.modules.forEach(m -> {
			if (m.isEnabled()) {
				m.registerCommonAssets(reg);
			}
		});
		this.container.registerAssets(this.getGlobalCommonConfig(), reg);
	}

	private final void registerServerAssets(IServerAssetRegistry reg) {
		this.modules.forEach(m -> {
			if (m.isEnabled()) {
				m.registerServerAssets(reg);
			}
		});
		this.container.registerAssetsServer(this.getGlobalCommonConfig(), reg);
	}

	/**
	 * Configs and documentation are written only after every module and stage has run finalInit.
	 */
	private final void finalInit(Side side) {
		this.modules.forEach(m -> {
			if (m.isEnabled()) {
				m.finalInit(side);
			}
		});
		this.container.finalInit(side, this.getGlobalCommonConfig());
		this.saveConfig();
		this.saveDocumentation();
	}

	private final void saveConfig() {
		// The sided config is saved before the common one. Modules save after the mod.
		this.sidedConfig.saveIfConfig();
		this.commonConfig.saveIfConfig();
		this.modules.forEach(m -> {
			m.saveConfig();
		});
	}

	private final void saveDocumentation() {

		// Same key as in loadConfigs, but with default true.
		if (this.sidedConfig.getBoolean("generate_documentation", true, "valkyrielib.documentation.version")) {
			this.commonConfig.saveDocumentationIfConfig(modUtil.getLocalizer());
			this.sidedConfig.saveDocumentationIfConfig(modUtil.getLocalizer());
		}

		this.modules.forEach(m -> {
			m.saveDocumentation();
		});
	}

	/**
	 * Lets the loader drive the private lifecycle: runSetupMod, then asset registration, then
	 * attemptFinalInit.
	 */
	public static class Executor {

		private Mod mod;

		public Executor(Mod mod) {
			this.mod = mod;
		}

		public final void runSetupMod(Side side) {
			this.mod.setupMod(side);
		}

		public final void runClientAssetRegistration(IClientAssetRegistry reg) {
			this.mod.registerClientAssets(reg);
		}

		public final void runCommonAssetRegistration(ICommonAssetRegistry reg) {
			this.mod.registerCommonAssets(reg);
			// This flag is what allows attemptFinalInit to proceed. Client and server registration
			// do not set it.
			this.mod.initialized = true;
		}

		public final void runServerAssetRegistration(IServerAssetRegistry reg) {
			this.mod.registerServerAssets(reg);
		}

		/**
		 * Every mod calls this. finalInit runs once for each mod, once every mod created so far
		 * has finished common registration.
		 */
		public final void attemptFinalInit(Side side) {
			Mod.attemptFinalInit(side);
		}
	}

}
