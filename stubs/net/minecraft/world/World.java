// Stand-in for Minecraft 1.12's net.minecraft.world.World (MCP names): a random source and the loaded entities.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.Entity;

public class World implements IBlockAccess {

	public final Random field_73012_v = new Random();
	public final List<Entity> field_72996_f = new ArrayList<>();

	/** Spawns the entity. */
	public boolean func_72838_d(Entity entity) {
		return field_72996_f.add(entity);
	}
}
