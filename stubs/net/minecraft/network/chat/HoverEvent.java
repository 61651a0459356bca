// Stand-in for Minecraft's HoverEvent: the text shown when hovering a text.
package net.minecraft.network.chat;

public class HoverEvent {

    private final Component text;

    public HoverEvent(Component text) {
        this.text = text;
    }

    public Component getText() {
        return text;
    }
}
