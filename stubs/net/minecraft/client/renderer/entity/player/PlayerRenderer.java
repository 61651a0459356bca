// Stand-in for Minecraft's PlayerRenderer: draws players with their skin. Nothing is drawn here.
package net.minecraft.client.renderer.entity.player;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;

public class PlayerRenderer extends LivingEntityRenderer<AbstractClientPlayer, EntityModel<AbstractClientPlayer>> {

    public PlayerRenderer(EntityRendererProvider.Context context) {
        super(context, new EntityModel<>() {
        }, 0.5F);
    }

    /** getTextureLocation (intermediary name): the player's skin */
    @Override
    public ResourceLocation method_3931(AbstractClientPlayer player) {
        return player.method_3117();
    }

}
