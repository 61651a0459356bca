// Stands in for Fabric loader's EnvType: the physical side the game runs as.
package net.fabricmc.api;

public enum EnvType {
    CLIENT,
    SERVER
}
