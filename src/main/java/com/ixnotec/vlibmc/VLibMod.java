/*
 * Sets the library up inside a host mod. loadModules stores the mod's network handler and
 * registers the library's packet types. It registers default theme assets on the client, then adds
 * a creative-tab module and, when enabled, the workspace module. The handler must be assigned
 * first, since each packet registration reads it back through VLibMC.
 */
package com.ixnotec.vlibmc;

import com.ixnotec.vlibmc.data.recipe.network.RecipePacket;
import com.ixnotec.vlibmc.mod.Mod;
import com.ixnotec.vlibmc.mod.ModModule;
import com.ixnotec.vlibmc.mod.base.IFinalInit;
import com.ixnotec.vlibmc.ui.screenhandler.net.OpenScreenPacket;
import com.ixnotec.vlibmc.ui.theme.client.ThemeRegistryClient;
import com.ixnotec.vlibmc.util.StyleUtil;
import com.ixnotec.vlibmc.util.client.ComponentUtil;
import com.ixnotec.vlibmc.util.color.Color;
import com.ixnotec.vlibmc.util.player.NoSpamMessagePacket;
import com.ixnotec.vlibmc.util.wrapped.VLID;
import com.ixnotec.vlibmc.workspace.VLWorkspace;
import com.ixnotec.vlibmc.world.container.item.config.SidedConfigPacket;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class VLibMod {

    public static final boolean ENABLE_WORKSPACE = true;

    public static final String MOD_ID = "valkyrielib";

    /**
     * Pairs MOD_ID with the given path, so every ID made here sits under this library's namespace.
     */
    public static VLID id(String id) {
        return new VLID(MOD_ID, id);
    }

    public static void loadModules(Mod mod) {
        // Must come before the registerPacket calls, which fetch the handler back through VLibMC.
        VLibMC.NETWORK_HANDLER = mod.getNetworkHandler();

        VLibMC.getNetworkHandler().registerPacket(SidedConfigPacket.class, SidedConfigPacket::new);
        VLibMC.getNetworkHandler().registerPacket(RecipePacket.class, RecipePacket::new);
        VLibMC.getNetworkHandler().registerPacket(OpenScreenPacket.class, OpenScreenPacket::new);
        VLibMC.getNetworkHandler().registerPacket(NoSpamMessagePacket.class, NoSpamMessagePacket::new);

        // Theme assets are registered only when the mod util reports a client.
        if (VLibMC.getModUtil().isClient()) {
            ThemeRegistryClient.registerDefaultAssets(ThemeRegistryClient.getInstance());
        }

        // The tab's ID is the VLID of MOD_ID and main.
        var tab = id("main");
        mod.add(new ModModule("creative_tabs") {
            @Override
            public void setupModule() {
                // The title is the translated tab.valkyrielib.main key with an azure style applied
                // through m_6270_. The icon is given as a supplier, so the registry creates the
                // stack when it asks for it.
                addCommonAssets((cfg, reg) -> reg.createGlobalCreativeTab(tab,
                        ComponentUtil.createTranslated("tab.valkyrielib.main").m_6270_(
                                StyleUtil.create(Color.AZURE)),
                        () -> new ItemStack(Items.f_42415_)));
            }
        });

        // ENABLE_WORKSPACE is a compile-time true, so the workspace module is always added as this
        // stands.
        if (ENABLE_WORKSPACE) {
            mod.add(new VLWorkspace());
        }
    }

    /**
     * Base for creative-tab modules, using the same creative_tabs module name as the anonymous
     * module above.
     */
    public static abstract class CreativeTabsModule extends ModModule implements IFinalInit {

        public CreativeTabsModule() {
            super("creative_tabs");
        }

        /**
         * Always reports false, so modules of this type report that they cannot be disabled.
         */
        public boolean canDisable() {
            return false;
        }
    }
}
