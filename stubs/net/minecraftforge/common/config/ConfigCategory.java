// Stand-in for Forge 1.12's net.minecraftforge.common.config.ConfigCategory: only the type is used.
package net.minecraftforge.common.config;

public class ConfigCategory {
}
