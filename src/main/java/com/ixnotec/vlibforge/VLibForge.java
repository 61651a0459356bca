package com.ixnotec.vlibforge;

import com.ixnotec.vlibforge.mod.ForgeMod;
import com.ixnotec.vlibmc.VLibMod;

import net.minecraftforge.fml.common.Mod;

/**
 * The library's own mod on Forge: FML constructs it, which sets up its modules.
 */
@Mod("valkyrielib")
public class VLibForge extends ForgeMod {

    public VLibForge() {
        super("valkyrielib");
    }

    @Override
    protected void setupMod() {
        VLibMod.loadModules(this);
    }

}
