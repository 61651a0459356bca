// Stand-in for Minecraft 1.12's net.minecraft.util.JsonUtils (MCP names): typed reads of a json member.
package net.minecraft.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public class JsonUtils {

	/** The member as a string; throws when it is missing or not a string. */
	public static String func_151200_h(JsonObject json, String memberName) {
		JsonElement element = member(json, memberName);
		if (!element.isJsonPrimitive() || !element.getAsJsonPrimitive().isString()) {
			throw new JsonSyntaxException("Expected " + memberName + " to be a string, was " + element);
		}
		return element.getAsString();
	}

	/** The member as an int; throws when it is missing or not a number. */
	public static int func_151203_m(JsonObject json, String memberName) {
		JsonElement element = member(json, memberName);
		if (!element.isJsonPrimitive() || !element.getAsJsonPrimitive().isNumber()) {
			throw new JsonSyntaxException("Expected " + memberName + " to be an int, was " + element);
		}
		return element.getAsInt();
	}

	private static JsonElement member(JsonObject json, String memberName) {
		if (!json.has(memberName)) {
			throw new JsonSyntaxException("Missing " + memberName);
		}
		return json.get(memberName);
	}
}
