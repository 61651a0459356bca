/*
 * Deprecated loot-table container block entity that keeps its slots in a MultiItemContainer and
 * forwards its Container and slot-mode methods to it. setupContainer must run before any of those
 * methods, save or load, because container starts null. Owner and contents go through one
 * save/load pair reached from m_183515_, m_142466_ and m_5995_, with the from_server flag choosing
 * FROM_SERVER on load. Unlike the facing container entity, sync here does nothing, and there is no
 * sided access or client packet handling; slot changes only mark the entity changed through
 * containerChanged.
 */
package com.ixnotec.vlibmc.world.level.blockentity;

import com.ixnotec.vlib.util.annotations.NotNull;
import com.ixnotec.vlibmc.protection.PlayerID;
import com.ixnotec.vlibmc.util.client.ComponentUtil;
import com.ixnotec.vlibmc.world.container.IOMode;
import com.ixnotec.vlibmc.world.container.item.MultiItemContainer;
import com.ixnotec.vlibmc.world.container.item.base.IContainer;
import com.ixnotec.vlibmc.world.container.item.base.ISerializableContainer;
import com.ixnotec.vlibmc.world.level.blockentity.base.IProvideInventoryCopy;
import com.ixnotec.vlibmc.world.level.blockentity.base.IProvideMenu;
import com.ixnotec.vlibmc.world.level.blockentity.base.IVLBlockEntity;
import com.ixnotec.vlibmc.world.level.blockentity.base.SaveDataType;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A typical container with loot table support
 */

@Deprecated
public class VLRandomizableContainerBlockEntity extends RandomizableContainerBlockEntity implements IVLBlockEntity, IContainer, IProvideInventoryCopy<IContainer> {

    /**
     * Starts as PlayerID.EMPTY and changes only through onPlacedBy or a placedby tag during load.
     */
    @NotNull
    protected PlayerID owner;

    /**
     * Null until setupContainer runs; unlike the facing container, it is built without a reference
     * to this entity.
     */
    protected MultiItemContainer container;

    public VLRandomizableContainerBlockEntity(BlockEntityType<?> blockEntityType, BlockPos blockPos, BlockState blockState){
        super(blockEntityType, blockPos, blockState);
        this.owner = PlayerID.EMPTY;
    }

    /**
     * Left empty, so a call to sync sends no update from this entity.
     */
    @Override
    public void sync() {
        // NO-OP
    }


    @Override
    public void onPlacedBy(Player player) {
        this.owner = PlayerID.from(player);
    }

    @Override
    public PlayerID getPlacedBy() {
        return this.owner;
    }

    /** Boilerplate NBT Save Handling */

    @Override
    public final void m_183515_(CompoundTag nbt) {
        CompoundTag ret = (nbt == null) ? new CompoundTag() : nbt;
        // Owner and container are written into the tag before super adds its own fields.
        this.save(ret, SaveDataType.TILE);
        super.m_183515_(nbt);
    }

    @Override
    public final void m_142466_(CompoundTag nbt) {
        // super runs first so the base fields are restored before owner and container are read.
        super.m_142466_(nbt);
        /* override with the from_server save data type if the nbt contains 'from_server' */
        if(nbt != null){
            // m_5995_ sets this flag on every update tag it builds, so those tags load as
            // FROM_SERVER and all others as TILE.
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
        // ITEM saves and an unset owner leave placedby out, so a later load keeps the owner
        // already held.
        if(!PlayerID.EMPTY.equals(this.owner) && type != SaveDataType.ITEM){
            nbt.m_128365_("placedby", this.owner.serializeNBT());
        }
        // Contents are written for every SaveDataType, so ITEM and TO_CLIENT tags also carry the
        // whole inventory.
        nbt.m_128365_("container", this.container.serializeNBT());
        return nbt;
    }

    @Override
    public void load(CompoundTag nbt, SaveDataType type) {
        if(nbt.m_128441_("placedby")){
            this.owner = PlayerID.fromNBT(nbt.m_128469_("placedby"));
        }
        // A missing container tag leaves the current contents as they are.
        if(nbt.m_128441_("container")){
            this.container.deserializeNBT(nbt.m_128469_("container"));
        }
    }


    /** Container Defaults */

    protected void setupContainer(ISerializableContainer... subContainers){
        // Each call builds a new container and listener, so contents of an earlier container are
        // dropped.
        this.container = new MultiItemContainer(subContainers);
        this.container.addListener(changed -> containerChanged(changed));
    }

    /**
     * Handle container changes
     */
    protected void containerChanged(Container changed) {
        this.m_6596_(); // set changed, mark unsaved... and voila
    }


    @Override
    protected Component m_6820_() {
        // Built from m_7705_ of the current block, so every block that uses this entity gets its
        // own name.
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
        return this.container.copy(withData);
    }

    @Override
    protected NonNullList<ItemStack> m_7086_() {
        return null;
    }

    @Override
    protected void m_6520_(NonNullList<ItemStack> itemStacks) {}

    @Override
    public boolean isDirty() {
        // isDirty and clean pass straight to the container's own flag; nothing in this class calls
        // either of them.
        return this.container.isDirty();
    }

    @Override
    public void clean() {
        this.container.clean();
    }
}
