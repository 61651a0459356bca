// Stand-in for Minecraft's Component: styled text, literal or translated, followed by its siblings.
package net.minecraft.network.chat;

import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public interface Component {

    /** literal */
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, false);
    }

    /** translatable */
    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key, true);
    }

    /** empty */
    static MutableComponent m_237119_() {
        return new MutableComponent("", false);
    }

    Style getStyle();

    List<Component> getSiblings();

    /** The plain text: its own (a translation key resolved through I18n) then each sibling's. */
    String getString();

    /** The JSON form that components travel in: "text" or "translate", the style's keys, "extra" for the siblings. */
    class Serializer {

        public static String toJson(Component component) {
            return tree(component).toString();
        }

        public static MutableComponent fromJson(String json) {
            return read(JsonParser.parseString(json).getAsJsonObject());
        }

        private static JsonObject tree(Component component) {
            JsonObject o = new JsonObject();
            MutableComponent c = (MutableComponent) component;
            o.addProperty(c.translatable ? "translate" : "text", c.text);
            Style style = c.getStyle();
            if (style.getColor() != null) {
                o.addProperty("color", style.getColor().toString());
            }
            String[] flags = {"bold", "italic", "underlined", "strikethrough", "obfuscated"};
            boolean[] set = {style.isBold(), style.isItalic(), style.isUnderlined(), style.isStrikethrough(), style.isObfuscated()};
            for (int i = 0; i < flags.length; i++) {
                if (set[i]) {
                    o.addProperty(flags[i], true);
                }
            }
            if (style.getClickEvent() != null) {
                JsonObject click = new JsonObject();
                click.addProperty("action", style.getClickEvent().getAction().name().toLowerCase());
                click.addProperty("value", style.getClickEvent().getValue());
                o.add("clickEvent", click);
            }
            if (style.getHoverEvent() != null) {
                JsonObject hover = new JsonObject();
                // Every hover is written as show_text; Minecraft's HoverEvent also has show_item
                // and show_entity.
                hover.addProperty("action", "show_text");
                hover.add("contents", tree(style.getHoverEvent().getText()));
                o.add("hoverEvent", hover);
            }
            if (!c.getSiblings().isEmpty()) {
                JsonArray extra = new JsonArray();
                c.getSiblings().forEach(s -> extra.add(tree(s)));
                o.add("extra", extra);
            }
            return o;
        }

        private static MutableComponent read(JsonObject o) {
            // Only text and translate are read; Minecraft's serializer also reads translate
            // arguments (with), score, selector, keybind and nbt contents.
            MutableComponent c = o.has("translate") ? m_237115_(o.get("translate").getAsString()) : m_237113_(o.get("text").getAsString());
            Style style = Style.f_131099_;
            if (o.has("color")) {
                // Only the #RRGGBB form is read; Minecraft also accepts colour names such as red,
                // which this stub does not turn into that colour.
                style = style.m_131148_(TextColor.m_131266_(Integer.parseInt(o.get("color").getAsString().substring(1), 16)));
            }
            style = style.m_131136_(flag(o, "bold")).m_131155_(flag(o, "italic")).m_131162_(flag(o, "underlined"))
                    .m_178522_(flag(o, "strikethrough")).m_178524_(flag(o, "obfuscated"));
            if (o.has("clickEvent")) {
                JsonObject click = o.getAsJsonObject("clickEvent");
                style = style.m_131142_(new ClickEvent(ClickEvent.Action.valueOf(click.get("action").getAsString().toUpperCase()), click.get("value").getAsString()));
            }
            if (o.has("hoverEvent")) {
                style = style.m_131144_(new HoverEvent(read(o.getAsJsonObject("hoverEvent").getAsJsonObject("contents"))));
            }
            c.m_6270_(style);
            if (o.has("extra")) {
                for (JsonElement sibling : o.getAsJsonArray("extra")) {
                    c.m_7220_(read(sibling.getAsJsonObject()));
                }
            }
            return c;
        }

        private static Boolean flag(JsonObject o, String key) {
            return o.has(key) ? o.get(key).getAsBoolean() : null;
        }
    }
}
