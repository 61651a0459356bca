// Stand-in for Minecraft's EntityRenderer: draws an entity with its texture. Nothing is drawn here.
package net.minecraft.client.renderer.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {

    protected EntityRenderer(EntityRendererProvider.Context context) {
    }

    /** getTextureLocation (intermediary name) */
    public abstract ResourceLocation method_3931(T entity);

}
