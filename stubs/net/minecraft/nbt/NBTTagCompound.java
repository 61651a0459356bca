// Stand-in for Minecraft 1.12's net.minecraft.nbt.NBTTagCompound (MCP names): no member is called, so it holds no tags.
package net.minecraft.nbt;

public class NBTTagCompound {
}
