/*
 * Builds chat Style values. Every factory starts from create(), which returns Style.f_131099_, and
 * chains one call per argument, so callers get the base style with only the chosen colour, flags
 * and events applied. Any Color argument is converted with getMCColor() before it is applied.
 */
package com.ixnotec.vlibmc.util;

import com.ixnotec.vlibmc.util.color.Color;

import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.Style;

public class StyleUtil {

    public static Style create() {
        return Style.f_131099_;
    }

    public static Style create(Color color) {
        // A null color throws here because getMCColor() is called on it; every overload that takes
        // a colour has the same precondition.
        return create().m_131148_(color.getMCColor());
    }

    public static Style create(Color color, boolean bold, boolean italics, boolean underline, boolean strikethrough) {
        // The flags map in parameter order to m_131136_, m_131155_, m_131162_ and m_178522_, so
        // swapping two arguments changes which attribute is set.
        return create().m_131148_(color.getMCColor())
                .m_131136_(bold)
                .m_131155_(italics)
                .m_131162_(underline)
                .m_178522_(strikethrough);
    }

    public static Style create(Color color, boolean bold, boolean italics, boolean underline, boolean strikethrough, ClickEvent clickEvent, HoverEvent hoverEvent) {
        return create().m_131148_(color.getMCColor())
                .m_131136_(bold)
                .m_131155_(italics)
                .m_131162_(underline)
                .m_178522_(strikethrough)
                .m_131142_(clickEvent)
                .m_131144_(hoverEvent);
    }

    public static Style createObfuscated() {
        // Passes true to m_178524_ on the base style and applies no colour.
        return create().m_178524_(true);
    }

    public static Style createObfuscated(Color color) {
        return create().m_131148_(color.getMCColor())
                .m_178524_(true);
    }

    public static Style createClickable(ClickEvent clickEvent) {
        return create().m_131142_(clickEvent);
    }

    public static Style createClickable(ClickEvent clickEvent, Color color) {
        return create().m_131148_(color.getMCColor()).m_131142_(clickEvent);
    }
    public static Style createClickable(ClickEvent clickEvent, Color color, boolean bold, boolean italics, boolean underline, boolean strikethrough) {
        return create().m_131148_(color.getMCColor())
                .m_131136_(bold)
                .m_131155_(italics)
                .m_131162_(underline)
                .m_178522_(strikethrough)
                .m_131142_(clickEvent);
    }

    /**
     * Despite the shared name, the HoverEvent overloads attach only a hover event through
     * m_131144_ and no click event.
     */
    public static Style createClickable(HoverEvent hoverEvent) {
        return create().m_131144_(hoverEvent);
    }

    public static Style createClickable(HoverEvent hoverEvent, Color color) {
        return create().m_131148_(color.getMCColor()).m_131144_(hoverEvent);
    }

    public static Style createClickable(HoverEvent hoverEvent, Color color, boolean bold, boolean italics, boolean underline, boolean strikethrough) {
        return create().m_131148_(color.getMCColor())
                .m_131136_(bold)
                .m_131155_(italics)
                .m_131162_(underline)
                .m_178522_(strikethrough)
                .m_131144_(hoverEvent);
    }



}
