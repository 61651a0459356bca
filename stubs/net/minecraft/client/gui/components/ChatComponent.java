// Stand-in for Minecraft's ChatComponent: the messages shown in chat and the lines the player typed.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class ChatComponent {

    private final List<Component> messages = new ArrayList<>();
    private final List<String> recentChat = new ArrayList<>();

    /** addMessage */
    public void m_93785_(Component message) {
        messages.add(message);
    }

    /** getRecentChat: the lines the player typed, the live list */
    public List<String> m_93797_() {
        return recentChat;
    }

    public List<Component> getMessages() {
        return messages;
    }
}
