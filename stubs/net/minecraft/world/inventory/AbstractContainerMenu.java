// Stand-in for Minecraft's AbstractContainerMenu: the server and client side of an open container screen, its slots and the stack the mouse carries.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {

    private final MenuType<?> menuType;
    /** containerId */
    public final int f_38840_;
    /** slots */
    public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
    private ItemStack carried = ItemStack.f_41583_;

    /** getType */
    public MenuType<?> getType() {
        return menuType;
    }

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.f_38840_ = containerId;
    }

    /** addSlot: numbers the slot after those added before */
    protected Slot m_38897_(Slot slot) {
        slot.f_40219_ = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    /** addSlot, under its intermediary name */
    protected Slot method_7621(Slot slot) {
        return m_38897_(slot);
    }

    /** getSlot */
    public Slot m_38853_(int index) {
        return f_38839_.get(index);
    }

    /** getCarried */
    public ItemStack m_142621_() {
        return carried;
    }

    /** setCarried */
    public void m_142503_(ItemStack stack) {
        carried = stack;
    }

    /** stillValid */
    public boolean m_6875_(Player player) {
        return method_7597(player);
    }

    /** stillValid, under its intermediary name */
    public abstract boolean method_7597(Player player);

    /** quickMoveStack: a shift-click on the slot; returns what was moved, EMPTY when nothing was */
    public abstract ItemStack m_7648_(Player player, int index);

    /**
     * clicked: a shift-click moves the slot's stack; a plain click picks the slot's stack up (half
     * of it with the right button), puts the carried stack down (one item with the right button),
     * tops the slot up or swaps the two.
     */
    public void m_150399_(int slotId, int button, ClickType clickType, Player player) {
        Slot slot = m_38853_(slotId);
        if (clickType == ClickType.QUICK_MOVE) {
            m_7648_(player, slotId);
            return;
        }
        ItemStack inSlot = slot.m_7993_();
        if (carried.m_41619_()) {
            if (!inSlot.m_41619_()) {
                carried = slot.m_6201_(button == 0 ? inSlot.m_41613_() : (inSlot.m_41613_() + 1) / 2);
            }
        } else if (!slot.m_5857_(carried)) {
            return;
        } else if (inSlot.m_41619_() || ItemStack.m_41746_(inSlot, carried) && ItemStack.m_41658_(inSlot, carried)) {
            int room = slot.m_5866_(carried) - inSlot.m_41613_();
            int moved = Math.min(button == 0 ? carried.m_41613_() : 1, room);
            if (inSlot.m_41619_()) {
                slot.m_5852_(carried.m_41620_(moved));
            } else {
                inSlot.m_41769_(moved);
                carried.m_41774_(moved);
                slot.m_6654_();
            }
        } else {
            slot.m_5852_(carried);
            carried = inSlot;
        }
    }

    /**
     * moveItemStackTo: tops up stacks of the same item in the slots from start to end (exclusive),
     * then fills empty ones, backwards when reverse; the stack shrinks by what was moved. True when
     * anything was.
     */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
            for (int n = 0; n < end - start && !stack.m_41619_(); n++) {
                Slot slot = m_38853_(reverse ? end - 1 - n : start + n);
                ItemStack inSlot = slot.m_7993_();
                if (!slot.m_5857_(stack)) {
                    continue;
                }
                if (pass == 0 && !inSlot.m_41619_() && ItemStack.m_41746_(inSlot, stack) && ItemStack.m_41658_(inSlot, stack)) {
                    int add = Math.min(stack.m_41613_(), slot.m_5866_(stack) - inSlot.m_41613_());
                    if (add > 0) {
                        inSlot.m_41769_(add);
                        stack.m_41774_(add);
                        slot.m_6654_();
                        moved = true;
                    }
                } else if (pass == 1 && inSlot.m_41619_()) {
                    slot.m_5852_(stack.m_41620_(slot.m_5866_(stack)));
                    moved = true;
                }
            }
        }
        return moved;
    }
}
