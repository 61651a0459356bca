// Stand-in for Minecraft's MutableComponent: a Component whose style and siblings can be changed.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.language.I18n;

public class MutableComponent implements Component {

    final String text;
    final boolean translatable;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.f_131099_;

    MutableComponent(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    /** append */
    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    /** setStyle */
    public MutableComponent m_6270_(Style style) {
        this.style = style;
        return this;
    }

    @Override
    public Style getStyle() {
        return style;
    }

    @Override
    public List<Component> getSiblings() {
        return siblings;
    }

    @Override
    public String getString() {
        StringBuilder b = new StringBuilder(translatable ? I18n.m_118938_(text) : text);
        siblings.forEach(s -> b.append(s.getString()));
        return b.toString();
    }

    /**
     * Gives the plain text; Minecraft's MutableComponent.toString gives a debug form with its
     * contents, style and siblings instead.
     */
    @Override
    public String toString() {
        return getString();
    }
}
