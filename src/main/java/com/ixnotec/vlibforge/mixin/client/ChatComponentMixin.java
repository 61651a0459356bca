/*
 * Forge mixin that adds ChatUtil.IChatMessages to the chat component, exposing its shadowed
 * message list to code that casts the component.
 */
package com.ixnotec.vlibforge.mixin.client;

import com.ixnotec.vlibmc.util.player.ChatUtil;

import java.util.List;

import net.minecraft.client.GuiMessage;
import net.minecraft.client.gui.components.ChatComponent;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

/**
 * Gives the game's chat its messages for ChatUtil's no-spam lines.
 */
@Mixin(ChatComponent.class)
public abstract class ChatComponentMixin implements ChatUtil.IChatMessages {

    @Shadow
    @Final
    private List<GuiMessage> f_93760_;

    @Override
    public List<GuiMessage> vlib$getMessages() {
        // The list itself is returned, so changes made through it alter the component's messages.
        return this.f_93760_;
    }

}
