// Stand-in for Forge 1.12's net.minecraftforge.fml.relauncher.Side: the logical sides.
package net.minecraftforge.fml.relauncher;

public enum Side {
	CLIENT, SERVER
}
