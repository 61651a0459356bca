/*
 * Item container whose slot count can change while it is in use. Both setSize and deserializeNBT
 * replace the stack list and rebuild the per-slot modes to match it. They then ask an
 * IMultiContainer owner to recompute its slot ranges. setSize also marks the container changed and
 * calls sync.
 */
package com.ixnotec.vlibmc.world.container.item;

import com.google.common.collect.Lists;
import com.ixnotec.vlibmc.world.container.IOMode;
import com.ixnotec.vlibmc.world.container.item.base.IMultiContainer;
import com.ixnotec.vlibmc.world.container.item.base.IResizableContainer;
import com.ixnotec.vlibmc.world.container.item.util.ItemStackUtil;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class ResizableContainer extends ItemContainer implements IResizableContainer {

    /**
     * Slot count given at construction; setSize never updates it.
     */
    protected final int originalSize;

    public ResizableContainer(List<IOMode> slots) {
        super();
        this.contents = NonNullList.m_122780_(slots.size(), E);
        this.slotModes = slots;
        this.originalSize = slots.size();
    }

    public ResizableContainer(IOMode... slots) {
        this(Lists.newArrayList(slots));
    }

    public ResizableContainer(int size) {
        this(NonNullList.m_122780_(size, IOMode.BOTH));
    }

    @Override
    public void setSize(int newSize) {
        // Stacks for which m_41619_ is false are packed to the front in their old order, and any
        // past newSize are dropped. For example, kept stacks A, empty, B, C resized to 2 give A, B
        // and lose C; resized to 5 they give A, B, C and two f_41583_ slots.
        NonNullList<ItemStack> newList = NonNullList.m_122780_(newSize, ItemStack.f_41583_);
        //if you set the max size smaller then yes some items will get cut but oh well.
        int j = 0;
        for(int i = 0; i < this.contents.size(); i++) {
            ItemStack stack = this.contents.get(i);
            if (!stack.m_41619_()) {
                if (j >= newList.size()) {
                    break;
                }
                newList.set(j, stack);
                j++;
            }
        }
        this.contents = newList;
        this.slotModes = this.modesFor(newSize);
        // A multi-container owner rebuilds its ranges for the new size, as on load.
        if (this.owner instanceof IMultiContainer) { ((IMultiContainer)this.owner).recalculateContainer(); }
        this.changed = true;
        this.sync();
    }

    /**
     * One mode per slot: the modes held so far, cut or padded with IOMode.BOTH to the size.
     */
    private List<IOMode> modesFor(int size) {
        List<IOMode> newModes = Lists.newArrayList();
        for(int i = 0; i < size; i++) {
            newModes.add(i < this.slotModes.size() ? this.slotModes.get(i) : IOMode.BOTH);
        }
        return newModes;
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        ItemStackUtil.saveSized(tag, "items", this.contents, true);
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        this.contents = ItemStackUtil.loadSized(tag, "items");
        // Modes are rebuilt from the loaded list, so both stay the same length even when the saved
        // slot count differs from the current one.
        this.slotModes = this.modesFor(this.contents.size());
        if (this.owner instanceof IMultiContainer) { ((IMultiContainer)this.owner).recalculateContainer(); }
        super.deserializeNBT(tag);
    }

}
