package com.ixnotec.vlibforge.event;

import com.ixnotec.vlibmc.mod.event.BaseClientEventRegistry;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Runs the library's client-loaded listeners once loading is complete.
 */
public class ForgeClientEventRegistry extends BaseClientEventRegistry {

    /**
     * Subscribes to the bus of the mod being loaded; VLibClientMixin creates exactly one.
     */
    public ForgeClientEventRegistry() {
        super();
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::clientLoaded);
    }

    public void clientLoaded(FMLLoadCompleteEvent event) {
        super.executeClientLoadedEvent(new BaseClientEventRegistry.ClientLoadedData(Minecraft.m_91087_()));
    }

}
