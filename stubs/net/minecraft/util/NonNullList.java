// Stand-in for Minecraft 1.12's net.minecraft.util.NonNullList (MCP names): the later game's growable list that refuses nulls, under its 1.12 name.
package net.minecraft.util;

import java.util.ArrayList;

public class NonNullList<E> extends net.minecraft.core.NonNullList<E> {

	private NonNullList() {
		super(new ArrayList<>(), null);
	}

	/** A new empty list. */
	public static <E> NonNullList<E> func_191196_a() {
		return new NonNullList<>();
	}
}
