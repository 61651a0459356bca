/*
 * Container block entity that keeps its slots in a FacingMultiItemContainer and forwards its
 * Container, WorldlyContainer and slot-mode methods to it. A subclass must call setupContainer
 * before any of those methods, save or load run, because container stays null until then. Slot
 * changes reach containerChanged through a listener and mark the entity changed, and the
 * container's dirty flag is exposed through isDirty and clean. Owner and contents share one
 * save/load pair, reached from m_183515_, m_142466_ and m_5995_, and a SidedConfigPacket from the
 * client replaces the item side configuration and then calls sync.
 */
package com.ixnotec.vlibmc.world.level.blockentity;

import com.ixnotec.vlibmc.protection.PlayerID;
import com.ixnotec.vlibmc.util.client.ComponentUtil;
import com.ixnotec.vlibmc.world.container.IOMode;
import com.ixnotec.vlibmc.world.container.item.FacingMultiItemContainer;
import com.ixnotec.vlibmc.world.container.item.base.IContainer;
import com.ixnotec.vlibmc.world.container.item.base.ISerializableContainer;
import com.ixnotec.vlibmc.world.container.item.config.ISidedConfigurable;
import com.ixnotec.vlibmc.world.container.item.config.SidedConfigPacket;
import com.ixnotec.vlibmc.world.container.item.config.SidedConfigWL;
import com.ixnotec.vlibmc.world.level.blockentity.base.IProvideInventoryCopy;
import com.ixnotec.vlibmc.world.level.blockentity.base.IProvideMenu;
import com.ixnotec.vlibmc.world.level.blockentity.base.IReceivePacketFromClient;
import com.ixnotec.vlibmc.world.level.blockentity.base.IVLBlockEntity;
import com.ixnotec.vlibmc.world.level.blockentity.base.SaveDataType;
import com.ixnotec.vlibmc.world.level.blockentity.base.net.BaseBlockEntityPacket;
import com.ixnotec.vlibmc.world.level.util.LevelUtil;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.Container;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class VLContainerBlockEntity extends BaseContainerBlockEntity implements IVLBlockEntity, IContainer, WorldlyContainer, IProvideInventoryCopy<IContainer>, ISidedConfigurable, IReceivePacketFromClient {

    /**
     * Starts as PlayerID.EMPTY and is replaced by onPlacedBy or by a placedby tag during load.
     */
    protected PlayerID owner;
    /**
     * Null until setupContainer runs; it is built with this entity passed both to its constructor
     * and to setOwner.
     */
    protected FacingMultiItemContainer container;

    public VLContainerBlockEntity(BlockEntityType<?> blockEntityType, BlockPos blockPos, BlockState blockState) {
        super(blockEntityType, blockPos, blockState);
        this.owner = PlayerID.EMPTY;
    }


    @Override
    public void sync() {
        if(!f_58857_.m_5776_()){
            LevelUtil.syncData(f_58857_, f_58858_, this.m_58900_());
        }
    }


    /**
     * Each call replaces the container and its listener, so contents held in an earlier container
     * are not carried over; the listener registered here is the only link from slot changes to
     * containerChanged.
     */
    protected void setupContainer(ISerializableContainer... subContainers){
        this.container = new FacingMultiItemContainer<>(this, subContainers);
        this.container.addListener(changed -> containerChanged(changed));
        this.container.setOwner(this);
    }

    /**
     * Handle container changes
     */
    protected void containerChanged(Container changed) {
        this.m_6596_(); // set changed, mark unsaved... and voila
    }


    @Override
    protected Component m_6820_() {
        // Built from m_7705_ of the block in the current block state, so the name follows the
        // block rather than the entity type.
        return ComponentUtil.createTranslated(this.m_58900_().m_60734_().m_7705_());
    }

    /**
     * The menu of an IProvideMenu block entity; none otherwise.
     */
    @Override
    protected AbstractContainerMenu m_6555_(int containerId, Inventory inventory) {
        return this instanceof IProvideMenu provider ? provider.createMenu(containerId, inventory, inventory.f_35978_, this) : null;
    }


    /** Delegates to the container */

    @Override
    public int m_6643_() {
        return this.container.m_6643_();
    }

    @Override
    public boolean m_7983_() {
        return this.container.m_7983_();
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return this.container.m_8020_(slot);
    }

    @Override
    public ItemStack m_7407_(int slot, int amount) {
        return this.container.m_7407_(slot, amount);
    }

    @Override
    public ItemStack m_8016_(int slot) {
        return this.container.m_8016_(slot);
    }

    @Override
    public void m_6836_(int slot, ItemStack itemStack) {
        this.container.m_6836_(slot, itemStack);
    }

    @Override
    public int m_6893_() {
        return this.container.m_6893_();
    }

    @Override
    public int getMaxStackSize(int slot) {
        return this.container.getMaxStackSize(slot);
    }

    @Override
    public boolean m_6542_(Player player) {
        return this.container.m_6542_(player);
    }

    @Override
    public void m_6211_() {
        this.container.m_6211_();
    }


    @Override
    public IOMode getSlotMode(int slot) {
        return this.container.getSlotMode(slot);
    }

    @Override
    public List<IOMode> getSlotModes() {
        return this.container.getSlotModes();
    }

    @Override
    public IContainer copyInventory(boolean withData) {
        // withData is handed to copy unchanged; what the copy keeps is decided by the container.
        return this.container.copy(withData);
    }

    @Override
    public boolean m_7013_(int slot, ItemStack itemStack) {
        return this.container.m_7013_(slot, itemStack);
    }


    /** Interface plugins */

    @Override
    public void onPlacedBy(@Nullable Player player) {
        this.owner = PlayerID.from(player);
    }

    @Override
    public PlayerID getPlacedBy() {
        return this.owner;
    }



    /** Boilerplate network junk for initial login */

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195642_(this, be -> this.m_5995_());
    }

    @Override
    public final void m_183515_(CompoundTag nbt) {
        // A null tag is replaced by a fresh one so save never receives null, and the same tag then
        // goes to super.
        CompoundTag ret = (nbt == null) ? new CompoundTag() : nbt;
        this.save(ret, SaveDataType.TILE);
        super.m_183515_(ret);
    }

    @Override
    public final void m_142466_(CompoundTag nbt) {
        // super runs first so the base fields are restored before owner and container are read
        // from the same tag.
        super.m_142466_(nbt);
        /* override with the from_server save data type if the nbt contains 'from_server' */
        if(nbt != null){
            if(nbt.m_128441_("from_server")){
                this.load(nbt, SaveDataType.FROM_SERVER);
            }else{
                this.load(nbt, SaveDataType.TILE);
            }
        }
    }

    @Override
    public final CompoundTag m_5995_() {
        CompoundTag nbt = super.m_5995_(); // create tag
        nbt.m_128379_("from_server", true); // push from_server flag
        this.save(nbt, SaveDataType.TO_CLIENT); // save with TO_CLIENT datatype
        return nbt; // return the nbt data
    }

    @Override
    public CompoundTag save(CompoundTag nbt, SaveDataType type) {
        // Same owner rule as the plain block entity: ITEM saves and an unset owner leave placedby
        // out.
        if(!PlayerID.EMPTY.equals(this.owner) && type != SaveDataType.ITEM){
            nbt.m_128365_("placedby", this.owner.serializeNBT());
        }
        // Contents are written for every SaveDataType, including ITEM and TO_CLIENT, so an update
        // tag from m_5995_ carries the whole inventory.
        nbt.m_128365_("container", this.container.serializeNBT());
        return nbt;
    }

    @Override
    public void load(CompoundTag nbt, SaveDataType type) {
        if(nbt.m_128441_("placedby")){
            this.owner = PlayerID.fromNBT(nbt.m_128469_("placedby"));
        }
        // A missing container tag leaves the current contents as they are instead of clearing
        // them.
        if(nbt.m_128441_("container")){
            this.container.deserializeNBT(nbt.m_128469_("container"));
        }
    }


    /** Sided Configurable Pass */

    @Override
    public Optional<SidedConfigWL> getSidedConfigCopy(ConfigType type) {
        // Only ITEM has a configuration here; any other ConfigType yields an empty Optional.
        if(type == ISidedConfigurable.ConfigType.ITEM) {
            return Optional.of(this.container.getConfig().copy());
        }
        return Optional.empty();
    }

    @Override
    public void receiveData(BaseBlockEntityPacket packet) {
        // Packets of any other type are ignored.
        if(packet instanceof SidedConfigPacket cp){
            CompoundTag data = cp.getData();
            // The data is read under the key returned by the config's getName, so the packet must
            // use that same key; sync then sends the new configuration out.
            this.container.deserializeConfigNBT(data.m_128469_(this.container.getConfig().getName()));
            this.sync();
        }
    }


    @Override
    public int[] m_7071_(Direction direction) {
        return this.container.m_7071_(direction);
    }

    @Override
    public boolean m_7155_(int slot, ItemStack stack, @Nullable Direction direction) {
        return this.container.m_7155_(slot, stack, direction);
    }

    @Override
    public boolean m_7157_(int slot, ItemStack stack, Direction direction) {
        return this.container.m_7157_(slot, stack, direction);
    }

    @Override
    public boolean isDirty() {
        // The modular subclass polls this flag each tick and calls clean after syncing, so a set
        // flag means changes not yet synced.
        return this.container.isDirty();
    }

    @Override
    public void clean() {
        this.container.clean();
    }
}
