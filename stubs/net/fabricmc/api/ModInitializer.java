// Stands in for Fabric loader's ModInitializer: the "main" entrypoint, called once the mod is loaded.
package net.fabricmc.api;

public interface ModInitializer {

    void onInitialize();

}
