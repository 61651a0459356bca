// Stand-in for Minecraft's ConfiguredFeature: a world-generation feature with its settings. No world is generated here.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public class ConfiguredFeature<FC extends FeatureConfiguration, F> {
}
