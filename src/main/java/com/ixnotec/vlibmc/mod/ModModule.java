package com.ixnotec.vlibmc.mod;

import com.google.common.collect.Lists;
import com.ixnotec.vlib.io.config.DefaultedTypedJsonConfig;
import com.ixnotec.vlib.io.config.IDefaultedConfig;
import com.ixnotec.vlib.io.json.typedconfig.TypedJsonConfig;
import com.ixnotec.vlib.util.annotations.NotNull;
import com.ixnotec.vlibmc.mod.base.IContainStageContainer;
import com.ixnotec.vlibmc.mod.base.IFinalInit;
import com.ixnotec.vlibmc.mod.base.IModModule;
import com.ixnotec.vlibmc.mod.base.IRegisterAssets;
import com.ixnotec.vlibmc.mod.base.IRegisterClientAssets;
import com.ixnotec.vlibmc.mod.base.IRegisterServerAssets;
import com.ixnotec.vlibmc.mod.base.StageContainer;
import com.ixnotec.vlibmc.mod.registry.IClientAssetRegistry;
import com.ixnotec.vlibmc.mod.registry.ICommonAssetRegistry;
import com.ixnotec.vlibmc.mod.registry.IServerAssetRegistry;
import com.ixnotec.vlibmc.util.side.Side;

import java.io.File;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A configurable unit of a mod that may hold child modules. Its parent, configs and enabled state
 * are set by the owning lifecycle.
 */
public abstract class ModModule implements IModModule<ModModule>, IContainStageContainer {

	protected final String id;

	protected volatile boolean enabled;

	/**
	 * Default setting for when the mod file is first created
	 */
	protected volatile boolean enabledByDefault = true;

	/**
	 * If a module is allowed to disabled or not
	 */
	protected volatile boolean canDisable = true;

	/**
	 * Should it save a config file, or use a subconfig of parent modules?
	 */
	protected volatile boolean standaloneConfig = false;

	private volatile IModModule parent;

	private volatile IDefaultedConfig commonConfig;
	private volatile IDefaultedConfig sidedConfig;

	private volatile CopyOnWriteArrayList<ModModule> modules;

	private final StageContainer container = new StageContainer();

	public ModModule(@NotNull String id) {
		this.parent = null;
		// IDs are lowercased, so duplicate checks and config paths ignore case.
		this.id = id.toLowerCase();
		this.modules = Lists.newCopyOnWriteArrayList();
	}

	@Override
	public final String getID() {
		return this.id;
	}

	@Override
	public final String getLocation() {
		// Throws NullPointerException before a parent is set. Example: parent "config/foo/" and id
		// "bar" give "config/foo/bar/".
		return this.parent.getLocation() + id + "/";
	}

	@Override
	public IDefaultedConfig getGlobalCommonConfig() {
		return this.parent.getGlobalCommonConfig();
	}

	@Override
	public IDefaultedConfig getGlobalSidedConfig() {
		return this.parent.getGlobalSidedConfig();
	}

	@Override
	public void add(ModModule module) {
		// Modules that already have a parent, and duplicate IDs, are ignored without error.
		if (module != null && !module.hasParent() && !hasModule(module.getID())) {
			this.modules.add(module);
			module.setModuleParent(this);
		}
	}

	private boolean hasModule(String id) {

		for (ModModule m : this.modules) {
			if (m.getID().equals(id)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean hasParent() {
		return this.parent != null;
	}

	@Override
	public Mod getMod() {
		return this.hasParent() ? this.parent.getMod() : null;
	}

	@Override
	public StageContainer getStageContainer() {
		return this.container;
	}

	/**
	 * Much like {@link Mod#setupMod()}, this should be where external stages are
	 * registered <br>
	 * 
	 * <pre>
	 * add child modules
	 * register game objects
	 * &#064;Override
	 * public void setupModule() {
	 * 	//registry stuff
	 * 	    this.add(new AnotherGameModule());
	 * 	    //add a game object to the gameobject register stage
	 * 	    this.getStageContainer().add(AGameObjectFactory.create());
	 * 
	 * }
	 * </pre>
	 */
	public abstract void setupModule();

	public boolean isEnabled() {
		return this.enabled;
	}

	/**
	 * DO NOT OVERRIDE; THIS IS SUBJECT TO CHANGE
	 * 
	 * @return the enabled by default property (if a config file is not made)
	 */
	public boolean isEnabledByDefault() {
		return this.enabledByDefault;
	}

	/**
	 * If it is loaded by the module (or methods using the {@link #isEnabled()}
	 * 
	 * @param opt the boolean value to enable
	 */
	protected ModModule setEnabledByDefault(boolean opt) {
		this.enabledByDefault = opt;
		return this;
	}

	/**
	 * DO NOT OVERRIDE; THIS IS SUBJECT TO CHANGE
	 * 
	 * @return if disabling the module should be shown in the config file
	 */
	public boolean canDisable() {
		return this.canDisable;
	}

	/**
	 * Should this module be allowed to disable (and be showed in the config as a
	 * result)
	 * 
	 * @param opt True to allow disabling through the config file
	 */
	protected ModModule setCanDisable(boolean opt) {
		this.canDisable = opt;
		return this;
	}

	/**
	 * Should the module pull from the global config, or create its own?
	 * 
	 * @param opt Should create its own config?
	 * @return this module
	 */
	protected ModModule setStandaloneConfig(boolean opt) {
		this.standaloneConfig = opt;
		return this;
	}

	/**
	 * Only the first parent is kept. The mod is the parent's, so a module added to a parent before
	 * that parent is attached still finds it.
	 */
	private void setModuleParent(IModModule module) {
		if (!this.hasParent()) {
			this.parent = module;
		}
	}

	/**
	 * This module's setupModule runs first, so children it adds are set up in the same pass.
	 */
	private final void setupModule(Side side) {
		this.setupModule();
		this.modules.forEach(m -> {
			m.setupModule(side);
		});
	}

	protected final void loadConfigs(IDefaultedConfig parentCommonConfig, IDefaultedConfig parentSidedConfig) {
		if (this.standaloneConfig) {
			// Standalone config, use this one
			String side = getMod().getSide().name().toLowerCase();

			// Example: location "config/foo/bar/" and id "bar" give "config/foo/bar/bar.json" and
			// "config/foo/bar/bar-<side>.json".
			String commonCFG = this.getLocation() + getID() + ".json";
			String sidedCFG = this.getLocation() + getID() + "-" + side + ".json";

			this.commonConfig = new DefaultedTypedJsonConfig(new TypedJsonConfig(commonCFG));
			this.sidedConfig = new DefaultedTypedJsonConfig(new TypedJsonConfig(sidedCFG));

			File commonFile = new File(commonCFG);
			File sidedFile = new File(sidedCFG);

			if (commonFile.exists()) {
				((DefaultedTypedJsonConfig) this.commonConfig).loadIfConfig();
			}

			if (sidedFile.exists()) {
				((DefaultedTypedJsonConfig) this.sidedConfig).loadIfConfig();
			}

		} else {
			// Pulls from the parent
			this.commonConfig = parentCommonConfig.getSubConfig(id);
			// A module that is not standalone stores its settings in a sub-config named by its id
			// inside the parent's config.
			this.sidedConfig = parentSidedConfig.getSubConfig(id);

		}

		// Children load before this module's enabled flag is read, and they load even if this
		// module ends up disabled.
		this.modules.forEach(m -> {
			m.loadConfigs(this.commonConfig, this.sidedConfig);
		});

		// Modules that cannot be disabled never read the "enabled" key and are always enabled.
		if (this.canDisable()) {
			this.enabled = this.commonConfig.getBoolean("enabled", this.isEnabledByDefault(),
					"valkyrielib.module.enabled");
		} else {
			this.enabled = true;
		}

	}

	private final void registerClientAssets(IClientAssetRegistry reg) {

		// Only children are filtered by isEnabled. This method itself does not check whether this
		// module is enabled.
		if (this instanceof IRegisterClientAssets) {
			((IRegisterClientAssets) this).registerAssetsClient(this.sidedConfig, reg);
		}

		// Client and server registration receive the sided config. Common registration and
		// finalInit receive the common config.
		this.container.registerAssetsClient(this.sidedConfig, reg);

		this.modules.forEach(m -> {
			if (m.isEnabled()) {
				m.registerClientAssets(reg);
			}
		});
	}

	private final void registerCommonAssets(ICommonAssetRegistry reg) {

		if (this instanceof IRegisterAssets) {
			((IRegisterAssets) this).registerAssets(this.commonConfig, reg);
		}

		this.container.registerAssets(this.commonConfig, reg);

		this.modules.forEach(m -> {
			if (m.isEnabled()) {
				m.registerCommonAssets(reg);
			}
		});
	}

	private final void registerServerAssets(IServerAssetRegistry reg) {

		if (this instanceof IRegisterServerAssets) {
			((IRegisterServerAssets) this).registerAssetsServer(this.sidedConfig, reg);
		}

		this.container.registerAssetsServer(this.sidedConfig, reg);

		this.modules.forEach(m -> {
			if (m.isEnabled()) {
				m.registerServerAssets(reg);
			}
		});
	}

	private final void finalInit(Side side) {
		if (this instanceof IFinalInit) {
			((IFinalInit) this).finalInit(side, this.commonConfig);
		}

		this.container.finalInit(side, this.commonConfig);

		this.modules.forEach(m -> {
			if (m.isEnabled()) {
				m.finalInit(side);
			}
		});
	}

	private final void saveConfig() {
		// A disabled module skips saving, and so do all of its children.
		if (!this.isEnabled()) {
			return;
		}

		// Configs of modules that are not standalone live inside the parent's config and are saved
		// with it.
		if (this.standaloneConfig) {
			if (this.commonConfig != null && this.commonConfig instanceof DefaultedTypedJsonConfig) {
				((DefaultedTypedJsonConfig) this.commonConfig).saveIfConfig();
			}

			if (this.sidedConfig != null && this.sidedConfig instanceof DefaultedTypedJsonConfig) {
				((DefaultedTypedJsonConfig) this.sidedConfig).saveIfConfig();
			}
		}

		this.modules.forEach(m -> {
			m.saveConfig();
		});
	}

	private final void saveDocumentation() {

		if (!this.isEnabled()) {
			return;
		}

		// Reads the mod-wide sided config, so a single flag governs documentation for every
		// module.
		if (this.getGlobalSidedConfig().getBoolean("generate_documentation", true,
				"valkyrielib.documentation.version")) {
			if (this.commonConfig != null && this.commonConfig instanceof DefaultedTypedJsonConfig) {
				((DefaultedTypedJsonConfig) this.commonConfig).saveDocumentationIfConfig(getMod().getModUtil().getLocalizer());
			}
			if (this.sidedConfig != null && this.sidedConfig instanceof DefaultedTypedJsonConfig) {
				((DefaultedTypedJsonConfig) this.sidedConfig).saveDocumentationIfConfig(getMod().getModUtil().getLocalizer());
			}
		}

		this.modules.forEach(m -> {
			m.saveDocumentation();
		});
	}

	/**
	 * Gives Mod access to this module's private lifecycle methods.
	 */
	public static final class Executor {

		private final ModModule module;

		public Executor(ModModule module) {
			this.module = module;
		}

		public void setup(Side side) {
			this.module.setupModule(side);
		}

		public void loadConfigs(IDefaultedConfig parentCommonConfig, IDefaultedConfig parentSidedConfig) {
			this.module.loadConfigs(parentCommonConfig, parentSidedConfig);
		}

		public void registerClientAssets(IClientAssetRegistry reg) {
			this.module.registerClientAssets(reg);
		}

		public void registerCommonAssets(ICommonAssetRegistry reg) {
			this.module.registerCommonAssets(reg);
		}

		public void registerServerAssets(IServerAssetRegistry reg) {
			this.module.registerServerAssets(reg);
		}

		public void finalInit(Side side) {
			this.module.finalInit(side);
		}

		public void saveConfig() {
			this.module.saveConfig();
		}

		public void saveDocumentation() {
			this.module.saveDocumentation();
		}

		public void setModuleParent(IModModule mod) {
			this.module.setModuleParent(mod);
		}

		public String getID() {
			return this.module.getID();
		}

		public boolean isEnabled() {
			return this.module.isEnabled();
		}
	}
}
