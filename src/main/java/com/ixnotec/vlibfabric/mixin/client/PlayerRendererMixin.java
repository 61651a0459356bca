package com.ixnotec.vlibfabric.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;

@Environment(EnvType.CLIENT)
@Mixin(PlayerRenderer.class)
public class PlayerRendererMixin extends LivingEntityRenderer {

    /**
     * Only here so the class compiles against LivingEntityRenderer; Mixin does not use this constructor to
     * build PlayerRenderer instances.
     */
    public PlayerRendererMixin(EntityRendererProvider.Context context, EntityModel entityModel, float shadowSize) {
        super(context, entityModel, shadowSize);
    }

    /**
     * Merged into PlayerRenderer, so player renderers run this body for method_3931: the player's
     * own skin.
     */
    @Override
    public ResourceLocation method_3931(Entity entity) {
        return ((AbstractClientPlayer) entity).method_3117();
    }

}
