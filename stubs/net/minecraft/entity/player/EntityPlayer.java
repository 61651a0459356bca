// Stand-in for Minecraft 1.12's net.minecraft.entity.player.EntityPlayer (MCP names): a player.
package net.minecraft.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public abstract class EntityPlayer extends Entity {

	public EntityPlayer(World world) {
		super(world);
	}
}
