// Stand-in for Minecraft's PlayerRenderer: draws players with their skin. Nothing is drawn here.
package net.minecraft.client.renderer.entity.player;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public class PlayerRenderer extends LivingEntityRenderer<Player, EntityModel<Player>> {

    public PlayerRenderer(EntityRendererProvider.Context context) {
        super(context, new EntityModel<>() {
        }, 0.5F);
    }

    /** getTextureLocation (intermediary name): the player's skin; every player has the default one here */
    @Override
    public ResourceLocation method_3931(Player player) {
        return new ResourceLocation("textures/entity/player/default.png");
    }

}
