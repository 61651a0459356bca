// Stand-in for Minecraft's Component: styled text, literal or translated, followed by its siblings.
package net.minecraft.network.chat;

import java.util.List;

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
}
