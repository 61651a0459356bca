package com.ixnotec.vlibfabric.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1007;
import net.minecraft.class_1297;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_583;
import net.minecraft.class_922;

import org.spongepowered.asm.mixin.Mixin;

@Environment(EnvType.CLIENT)
@Mixin(class_1007.class)
public class PlayerRendererMixin extends class_922 {

    /**
     * Only here so the class compiles against class_922; Mixin does not use this constructor to
     * build class_1007 instances.
     */
    public PlayerRendererMixin(class_5617.class_5618 context, class_583 entityModel, float shadowSize) {
        super(context, entityModel, shadowSize);
    }

    /**
     * Merged into class_1007, so player renderers run this body for method_3931.
     */
    @Override
    public class_2960 method_3931(class_1297 entity) {
        return null;
    }

}
