/*
 * Covers the text helpers: tooltip line builders, Style construction and localisation key lookup.
 * A static block installs the language table before any test runs, so every lookup below sees the
 * library's own language file plus one added button label. Keys missing from that table come back
 * as the key itself.
 */
package com.ixnotec.vlibmc.util;

import com.ixnotec.vlibmc.util.client.ComponentUtil;
import com.ixnotec.vlibmc.util.client.LangUtil;
import com.ixnotec.vlibmc.util.client.LocalizationUtil;
import com.ixnotec.vlibmc.util.color.Color;
import com.ixnotec.vlibmc.util.tooltip.QuickTooltips;
import com.mojang.blaze3d.platform.InputConstants;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import static org.junit.jupiter.api.Assertions.*;

class TextTest {

    static {
        // the library's own language file, and a button label
        Map<String, String> language = new HashMap<>(new Gson().fromJson(new InputStreamReader(
                TextTest.class.getResourceAsStream("/assets/valkyrielib/lang/en_us.json"), StandardCharsets.UTF_8), Map.class));
        // Only the label key is added, so the matching tooltip key stays missing.
        language.put("valkyrielib.button.label.ok", "OK");
        I18n.setLanguage(language);
    }

    private static List<String> strings(List<Component> lines) {
        return lines.stream().map(Component::getString).toList();
    }

    @Test
    void tooltipBuildersGiveTheirLines() {
        // buildTo appends to the given list, so the name line put there first stays at the top.
        List<Component> out = new ArrayList<>(List.of(ComponentUtil.createStr("name")));
        // The empty string adds no line, leaving only a and b.
        QuickTooltips.createList().add(ComponentUtil.createStr("a")).addString("").addString("b").buildTo(out);
        assertEquals(List.of("name", "a", "b"), strings(out));

        // Lines are ordered by key (5, 10, 20), and the second set for key 10 replaces x with z.
        var map = QuickTooltips.createMap().set(10, ComponentUtil.createStr("x")).set(5, ComponentUtil.createStr("y"))
                .set(20, ComponentUtil.createStr("w")).set(10, ComponentUtil.createStr("z"));
        assertEquals(List.of("y", "z", "w"), strings(map.build()));

        // With shift up the false line is given; right shift alone counts as shift for the true
        // line.
        var shift = QuickTooltips.createConditional(QuickTooltips.SHIFT).addTrue("details").addFalse(QuickTooltips.shiftForInfoTooltip());
        assertEquals(List.of("[Shift] for more info"), strings(shift.build()));
        InputConstants.setKeyDown(GLFW.GLFW_KEY_RIGHT_SHIFT, true);
        try {
            assertEquals(List.of("details"), strings(shift.build()));
        } finally {
            // Released in finally so that a failed assertion cannot leave shift held for later
            // tests.
            InputConstants.setKeyDown(GLFW.GLFW_KEY_RIGHT_SHIFT, false);
        }
        Component shiftLabel = QuickTooltips.shiftForInfoTooltip().getSiblings().get(0);
        assertEquals(0x00FFFF, shiftLabel.getStyle().getColor().getValue());
    }

    @Test
    void stylesCarryColourFlagsAndEvents() {
        // The true flags in first and third place are expected to come out as bold and underlined,
        // with every other flag unset.
        Style style = StyleUtil.create(Color.DARK_GREEN, true, false, true, false);
        assertEquals(Color.DARK_GREEN.getMCColor(), style.getColor());
        assertTrue(style.isBold() && style.isUnderlined());
        assertFalse(style.isItalic() || style.isStrikethrough() || style.isObfuscated());

        ClickEvent click = new ClickEvent(ClickEvent.Action.OPEN_URL, "https://example.org");
        Style link = StyleUtil.createClickable(click, Color.AZURE);
        // The click event is kept as the same object.
        assertSame(click, link.getClickEvent());
        assertEquals(0x007FFF, link.getColor().getValue());
        assertTrue(StyleUtil.createObfuscated().isObfuscated());
    }

    @Test
    void localisationKeysAreBuiltAndLookedUp() {
        assertEquals("OK", LangUtil.toLoc("valkyrielib.button.label.ok"));
        // toLocLower lowercases the looked-up value, turning OK into ok.
        assertEquals("ok", LangUtil.toLocLower("valkyrielib.button.label.ok"));
        assertFalse(LangUtil.hasLoc("valkyrielib.button.label.cancel"));

        assertEquals("OK", LocalizationUtil.getLocalizedButtonLabelFromID("ok").getString());
        // These keys have no entries, so the built key itself comes back: namespace, text and id
        // for texts, and valkyrielib.button.tooltip plus the id for button tooltips.
        assertEquals("mymod.text.hello", LocalizationUtil.getLocalizedTextFromID("mymod", "hello").getString());
        assertEquals("valkyrielib.button.tooltip.ok", LocalizationUtil.getLocalizedButtonToolTipFromID("ok").getString());
    }
}
