/*
 * Carries a list of chat text components in a packet and, on receipt, passes them to
 * ChatUtil.noSpamClient on the client side. The list constructor is used by the sender. The
 * no-argument constructor leaves messages null until fromBytes fills it. On the wire there is an
 * int count, then one UTF-8 string per component from ITextComponent.Serializer.
 */
package com.ixnotec.vliblegacy.network;

import com.ixnotec.vliblegacy.util.ChatUtil;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketNoSpamMessage extends Packet<PacketNoSpamMessage> {

    /**
     * This is null after the no-argument constructor, so toBytes needs it set by the list
     * constructor or by fromBytes.
     */
    protected List<ITextComponent> messages;
    public PacketNoSpamMessage(){}

    public PacketNoSpamMessage(List<ITextComponent> pTCText) {
        this.messages = pTCText;
    }

    @Override
    public void fromBytes(ByteBuf byteBuf) {
        this.messages = new ArrayList<ITextComponent>();
        // The strings are read in the order toBytes wrote them, and the count must match.
        int totalMessages = byteBuf.readInt();
        for(int i = 0; i < totalMessages; i++) {
            this.messages.add(ITextComponent.Serializer.func_150699_a(ByteBufUtils.readUTF8String(byteBuf)));
        }
    }

    @Override
    public void toBytes(ByteBuf byteBuf) {
        byteBuf.writeInt(this.messages.size());
        for(ITextComponent iTextComponent: this.messages) {
            ByteBufUtils.writeUTF8String(byteBuf, ITextComponent.Serializer.func_150696_a(iTextComponent));
        }
    }

    @Override
    public IMessage onMessage(PacketNoSpamMessage packetNoSpamMessage, MessageContext messageContext) {
        // The chat update happens only when the context has a client handler.
        if(messageContext.getClientHandler() != null) {
            Minecraft mc = Minecraft.func_71410_x();

            // ChatUtil.noSpamClient is not called here directly. It is wrapped in a lambda and
            // passed to func_152344_a on the Minecraft instance.
            mc.func_152344_a(() -> ChatUtil.noSpamClient(packetNoSpamMessage.messages));

        }
        // No reply message is sent back.
        return null;
    }

}
