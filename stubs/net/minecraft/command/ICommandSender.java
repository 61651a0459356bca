// Stand-in for Minecraft 1.12's net.minecraft.command.ICommandSender (MCP names): who runs a command, and with what rights.
package net.minecraft.command;

import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public interface ICommandSender {

	/** The name. */
	String func_70005_c_();

	/** The name as shown in chat. */
	ITextComponent func_145748_c_();

	/** Sends the sender a message. */
	void func_145747_a(ITextComponent message);

	/** Whether the sender may run the command at the permission level. */
	boolean func_70003_b(int permissionLevel, String commandName);

	/** The block the sender stands at. */
	BlockPos func_180425_c();

	/** The sender's world. */
	World func_130014_f_();

	/** The sender's exact position. */
	Vec3d func_174791_d();

	/** The entity behind the sender, or null. */
	Entity func_174793_f();

	/** Whether command feedback goes to the sender. */
	boolean func_174792_t_();

	/** Records a command result of the kind. */
	void func_174794_a(CommandResultStats.Type type, int amount);

	/** The server. */
	MinecraftServer func_184102_h();
}
