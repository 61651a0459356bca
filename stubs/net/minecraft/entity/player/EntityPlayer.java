// Stand-in for Minecraft 1.12's net.minecraft.entity.player.EntityPlayer (MCP names): a player with a profile; messaging, feedback, stats and the server belong to the player classes of each side.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.command.CommandResultStats;
import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

public abstract class EntityPlayer extends Entity {

	private final GameProfile gameProfile;

	public EntityPlayer(World world, GameProfile gameProfile) {
		super(world);
		this.gameProfile = gameProfile;
	}

	/** The name. */
	public String func_70005_c_() {
		return gameProfile.getName();
	}

	/** The name as shown in chat. */
	public ITextComponent func_145748_c_() {
		return new TextComponentString(func_70005_c_());
	}

	/** Sends the player a message. */
	public abstract void func_145747_a(ITextComponent message);

	/** The block the player stands at. */
	public BlockPos func_180425_c() {
		return new BlockPos((int) Math.floor(field_70165_t), (int) Math.floor(field_70163_u + 0.5D), (int) Math.floor(field_70161_v));
	}

	/** The world. */
	public World func_130014_f_() {
		return field_70170_p;
	}

	/** The exact position. */
	public Vec3d func_174791_d() {
		return new Vec3d(field_70165_t, field_70163_u, field_70161_v);
	}

	/** The entity behind the player as a command sender: the player. */
	public Entity func_174793_f() {
		return this;
	}

	/** Whether command feedback goes to the player. */
	public abstract boolean func_174792_t_();

	/** Records a command result of the kind. */
	public abstract void func_174794_a(CommandResultStats.Type type, int amount);

	/** The server. */
	public abstract MinecraftServer func_184102_h();
}
