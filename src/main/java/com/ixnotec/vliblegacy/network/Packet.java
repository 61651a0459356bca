package com.ixnotec.vliblegacy.network;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;

/**
 * Base for messages that also act as their own handler.
 * @param <M> the concrete message type
 */
public abstract class Packet<M extends Packet> implements IMessage, IMessageHandler<M, IMessage> {



}
