/*
 * Carries a guide GUI's state, written to NBT on the client, to the server, which checks it and
 * stores it under the guide_data key on the guide item the sending player holds. The client
 * constructor fills nbt from the GUI. toBytes and fromBytes move that compound across the wire,
 * and onMessage applies it on the server.
 */
package com.ixnotec.vliblegacy.guide.client;

import com.ixnotec.vliblegacy.guide.GuideSaveData;
import com.ixnotec.vliblegacy.guide.ItemGuide;
import com.ixnotec.vliblegacy.network.Packet;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class PacketSaveGuide extends Packet<PacketSaveGuide> {

    /**
     * Starts as an empty compound, so toBytes always has a tag to write even after the no-argument
     * constructor; fromBytes replaces it.
     */
    public NBTTagCompound nbt = new NBTTagCompound();

    @SideOnly(Side.CLIENT)
    public PacketSaveGuide(GuiGuide gui, EntityPlayer player){
        gui.writeToNBT(this.nbt);
    }

    /**
     * The network layer needs this no-argument constructor to create the message before fromBytes
     * fills it.
     */
    public PacketSaveGuide(){

    }

    @Override
    public void fromBytes(ByteBuf buf) {
        this.nbt = ByteBufUtils.readTag(buf);
    }

    @Override
    public void toBytes(ByteBuf buf) {
        ByteBufUtils.writeTag(buf, this.nbt);
    }

    @Override
    public IMessage onMessage(PacketSaveGuide message, MessageContext ctx) {
        // Acts only when a server-side handler is present, meaning the packet reached the server;
        // on the client nothing happens.
        if(ctx.getServerHandler() != null){
            // The item edit is deferred to the world thread rather than done on the network thread
            // that calls onMessage.
            FMLCommonHandler.instance().getWorldThread(ctx.netHandler).func_152344_a(() -> {


                /* Should the packet come with Bad Data */
                if (!GuideSaveData.isValid(message.nbt)) return;

                /* Conditions for sync are good, lets sync */
                EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
                ItemStack held = player.func_184586_b(EnumHand.MAIN_HAND);
                // The main hand is used when it holds a guide; otherwise the off hand is checked.
                // If neither hand holds one, the data is dropped.
                if(!(held.func_77973_b() instanceof ItemGuide)) held = player.func_184586_b(EnumHand.OFF_HAND);

                if(held.func_77973_b() instanceof ItemGuide){
                    NBTTagCompound nbt = held.func_77978_p();
                    // A stack without a tag gets a fresh compound first, so the write below never
                    // targets null.
                    if(nbt == null){
                        held.func_77982_d(new NBTTagCompound());
                        nbt = held.func_77978_p();
                    }
                    nbt.func_74782_a("guide_data", message.nbt);
                }

            });

        }
        // No reply message is sent.
        return null;
    }
}
