/*
 * Wraps a player as a command sender. Every query, message and stat update is forwarded to the
 * wrapped player, while the permission check answers true for any level and command. Commands run
 * through this sender carry the player's name, position and world but pass every permission check.
 */
package com.ixnotec.vliblegacy.util.command;

import net.minecraft.command.CommandResultStats;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

/**
 * Wrapper for {@link EntityPlayer} to simulate OP for player executed commands.<br>
 * <br>
 * USE ONLY WHEN YOU KNOW WHAT YOU ARE DOING!!!!!
 *
 */
public class AdminExecute implements ICommandSender {

	/**
	 * Set once by the constructor and not checked for null; each forwarding method reads it.
	 */
	protected EntityPlayer player;
	
	public AdminExecute(EntityPlayer player) {
		this.player = player;
	}

	public String func_70005_c_() {
		return this.player.func_70005_c_();
	}

	public ITextComponent func_145748_c_() {
		return this.player.func_145748_c_();
	}

	/**
	 * Messages go to the wrapped player, so command output appears to them.
	 */
	public void func_145747_a(ITextComponent message) {
		this.player.func_145747_a(message);
	}

	// Grants every permission level to any command.
	public boolean func_70003_b(int permissionLevel, String commandName) {
		return true;
	}

	public BlockPos func_180425_c() {
		return this.player.func_180425_c();
	}

	@Override
	public World func_130014_f_() {
		return this.player.func_130014_f_();
	}

	public Vec3d func_174791_d() {
		return this.player.func_174791_d();
	}

	@Override
	public Entity func_174793_f() {
		return this.player.func_174793_f();
	}

	public boolean func_174792_t_() {
		return this.player.func_174792_t_();
	}

	/**
	 * Result stats are passed to the player, so command result tracking applies to them.
	 */
	public void func_174794_a(CommandResultStats.Type type, int amount) {
		this.player.func_174794_a(type, amount);
	}

	public MinecraftServer func_184102_h() {
		return this.player.func_184102_h();
	}

}
