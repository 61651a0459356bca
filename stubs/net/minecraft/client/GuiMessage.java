// Stand-in for Minecraft's GuiMessage: one message in the client's chat.
package net.minecraft.client;

import net.minecraft.network.chat.Component;

public record GuiMessage(Component content) {
}
