// Stand-in for Minecraft's ChatComponent: the messages in chat, newest first as the game keeps them, and the lines shown, made from them.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.GuiMessage;
import net.minecraft.network.chat.Component;

public class ChatComponent {

    /** allMessages: newest first, at most 100 */
    private final List<GuiMessage> f_93760_ = new ArrayList<>();
    /** trimmedMessages: the lines shown, newest first; a line per message here (no wrapping) */
    private final List<Component> f_93761_ = new ArrayList<>();

    /** addMessage */
    public void m_93785_(Component message) {
        f_93761_.add(0, message);
        f_93760_.add(0, new GuiMessage(message));
        while (f_93760_.size() > 100) {
            f_93760_.remove(f_93760_.size() - 1);
        }
        while (f_93761_.size() > 100) {
            f_93761_.remove(f_93761_.size() - 1);
        }
    }

    /** rescaleChat: the lines shown made again from the messages */
    public void m_93769_() {
        f_93761_.clear();
        f_93760_.forEach(message -> f_93761_.add(message.content()));
    }

    /** Stand-in only: the lines shown, newest first. */
    public List<Component> getMessages() {
        return List.copyOf(f_93761_);
    }
}
