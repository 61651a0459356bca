// Stand-in for Minecraft's in-game Gui: holds the chat.
package net.minecraft.client.gui;

import net.minecraft.client.gui.components.ChatComponent;

public class Gui {

    private final ChatComponent chat = new ChatComponent();

    /** getChat */
    public ChatComponent m_93076_() {
        return chat;
    }
}
