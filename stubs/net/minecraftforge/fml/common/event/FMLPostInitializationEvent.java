// Stand-in for Forge 1.12's net.minecraftforge.fml.common.event.FMLPostInitializationEvent: only the type is used.
package net.minecraftforge.fml.common.event;

public class FMLPostInitializationEvent {
}
