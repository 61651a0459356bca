// Stand-in for Minecraft 1.12's net.minecraft.util.text.ITextComponent (MCP names): a chat text and its json form.
package net.minecraft.util.text;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

public interface ITextComponent {

	/** The plain text. */
	String func_150260_c();

	class Serializer {

		/** The component as json: {"text": ...}. */
		public static String func_150696_a(ITextComponent component) {
			JsonObject json = new JsonObject();
			json.addProperty("text", component.func_150260_c());
			return json.toString();
		}

		/** The component of the json: a plain string or {"text": ...}. */
		public static ITextComponent func_150699_a(String json) {
			JsonElement element = JsonParser.parseString(json);
			if (element.isJsonPrimitive()) {
				return new TextComponentString(element.getAsString());
			}
			if (element.isJsonObject() && element.getAsJsonObject().has("text")) {
				return new TextComponentString(element.getAsJsonObject().get("text").getAsString());
			}
			throw new JsonParseException("Don't know how to turn " + json + " into a component");
		}
	}
}
