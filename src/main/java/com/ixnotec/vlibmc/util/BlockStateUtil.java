/*
 * Helpers for block states, all working from property names and values given as strings. Property
 * values are parsed through the property itself. Full states are built from a block's default
 * state plus name/value pairs given as a map or as VLID lists. States are written to and read from
 * a buffer as an NBT compound, block lists are turned into default states, and a state's current
 * values are compared against string values.
 */
package com.ixnotec.vlibmc.util;

import com.ixnotec.vlib.util.StringUtil;
import com.ixnotec.vlib.util.annotations.NotNull;
import com.ixnotec.vlib.util.annotations.Nullable;
import com.ixnotec.vlibmc.util.game.RegistryUtil;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.class_2248;
import net.minecraft.class_2512;
import net.minecraft.class_2540;
import net.minecraft.class_2680;
import net.minecraft.class_2769;
import net.minecraft.class_6880;

import org.apache.commons.compress.utils.Lists;

public class BlockStateUtil {

	/**
	 * Looks the property up by name in the block's state definition. Returns false when the block
	 * has no property of that name.
	 */
	public static <T extends Comparable<T>> boolean setValue(@NotNull class_2680 state, @NotNull String prop, @NotNull String value) {

		class_2769<T> p = (class_2769<T>) state.method_26204().method_9595().method_11663(prop);
		if (p != null) {
			return setValue(state, p, value);
		}

		return false;
	}

	/**
	 * Returns true when the string parses to a valid value of the property and false when it does
	 * not.
	 */
	public static <T extends Comparable<T>> boolean setValue(@NotNull class_2680 state, class_2769<T> property, String value) {
		T val = property.method_11900(value).orElse(null);
		if (val != null) {
			state.method_11657(property, val);
			return true;
		}
		return false;
	}

	/**
	 * Returns the input state unchanged when the property name is unknown or the value does not
	 * parse, which lets the builders chain calls without checks. For example, applying "facing"
	 * with "north" and then "bogus" with "x" yields a state with only facing changed.
	 */
	private static <T extends Comparable<T>> class_2680 withValue(@NotNull class_2680 state, @NotNull String prop, @NotNull String value) {
		class_2769<T> p = (class_2769<T>) state.method_26204().method_9595().method_11663(prop);
		if (p != null) {
			Optional<T> val = p.method_11900(value);
			if (val.isPresent()) {
				return state.method_11657(p, val.get());
			}
		}
		return state;
	}

	public static void writeToBuf(@NotNull class_2680 state, class_2540 buf) {
		buf.method_10794(class_2512.method_10686(state));
	}

	@NotNull
	public static class_2680 readFromBuf(@NotNull class_2540 buf) {
		return class_2512.method_10681(buf.method_10798());
	}

	@NotNull
	public static class_2680 buildBlockState(@NotNull class_2248 block, @NotNull Map<String, String> properties) {
		class_2680 ret = block.method_9564();

		for (Map.Entry<String, String> entry : properties.entrySet()) {
			// Entries whose key or value is null or empty are skipped. A value that fails to apply is
			// ignored, so the loop always finishes.
			if (!StringUtil.isNullOrEmpty(entry.getKey()) && !StringUtil.isNullOrEmpty(entry.getValue())) {
				ret = withValue(ret, entry.getKey(), entry.getValue());
			}
		}
		return ret;
	}

	@NotNull
	public static class_2680 buildBlockState(@NotNull class_2248 block, @NotNull List<VLID> properties) {
		class_2680 ret = block.method_9564();

		for (VLID propValEntry : properties) {
			if (!StringUtil.isNullOrEmpty(propValEntry.method_12836()) && !StringUtil.isNullOrEmpty(propValEntry.getLocation())) {
				ret = withValue(ret, propValEntry.method_12836(), propValEntry.getLocation());
			}
		}
		return ret;
	}

	@Nullable
	public static class_2680 buildBlockState(@NotNull VLID block, @NotNull Map<String, String> properties) {
		// Returns null when the id resolves to no block, unlike the block-typed overloads, which
		// always return a state.
		class_2248 blockType = RegistryUtil.getBlockFromID(block);
		if (blockType == null) {
			return null;
		}
		return BlockStateUtil.buildBlockState(blockType, properties);
	}

	@Nullable
	public static class_2680 buildBlockState(@NotNull VLID block, @NotNull List<VLID> properties) {
		class_2248 blockType = RegistryUtil.getBlockFromID(block);
		if (blockType == null) {
			return null;
		}
		return BlockStateUtil.buildBlockState(blockType, properties);
	}

	/**
	 * Unwraps each holder's block and takes its default state, keeping list order; an empty list
	 * gives an empty result.
	 */
	public static List<class_2680> convertHolders(List<class_6880<class_2248>> blocks) {
		List<class_2680> states = Lists.newArrayList();
		blocks.forEach(bh -> states.add(bh.comp_349().method_9564()));
		return states;
	}

	public static List<class_2680> convert(List<class_2248> blocks) {
		List<class_2680> states = Lists.newArrayList();
		blocks.forEach(block -> states.add(block.method_9564()));
		return states;
	}

	/**
	 * True for an empty list; stops at the first property that is missing or differs.
	 */
	public static boolean hasAllProperties(class_2680 state, List<VLID> props) {
		for (VLID id : props) {
			if (!isPropertyEqual(state, id.method_12836(), id.getLocation())) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Matches the property by name, then parses the string and compares it with the current value.
	 * For a state with facing east, the pair facing and north parses to NORTH, which differs from
	 * EAST, so the method returns false. An unknown name or unparsable value also gives false.
	 */
	public static boolean isPropertyEqual(class_2680 state, String prop, String value) {
		for (class_2769<?> property : state.method_28501()) {
			if (property.method_11899().equals(prop)) {
				if (property.method_11900(value).equals(Optional.of(state.method_11654(property)))) {
					return true;
				}
			}
		}
		return false;
	}

}
