// Stand-in for Minecraft's AbstractContainerMenu: the server and client side of an open container screen.
package net.minecraft.world.inventory;

public abstract class AbstractContainerMenu {
}
