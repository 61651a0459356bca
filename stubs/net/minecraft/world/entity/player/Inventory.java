// Stand-in for Minecraft's player Inventory: 36 slots.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/**
 * Holds only the 36 main slots in this stub, unlike Minecraft's Inventory, whose container size
 * also counts the armour and offhand slots.
 */
public class Inventory implements Container {

    public final Player player;
    /** player */
    public final Player f_35978_;
    /** items */
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);

    public Inventory(Player player) {
        this.player = player;
        this.f_35978_ = player;
    }

    /**
     * add: tops up stacks of the same item and tag, then fills empty slots; the stack shrinks by
     * what was taken. True when all of it fitted.
     */
    public boolean m_36054_(ItemStack stack) {
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
            for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
                ItemStack slot = f_35974_.get(i);
                if (pass == 0 && !slot.m_41619_() && slot.m_41720_() == stack.m_41720_()
                        && java.util.Objects.equals(slot.m_41783_(), stack.m_41783_())) {
                    int moved = Math.min(stack.m_41613_(), slot.m_41741_() - slot.m_41613_());
                    slot.m_41769_(moved);
                    stack.m_41774_(moved);
                } else if (pass == 1 && slot.m_41619_()) {
                    int moved = Math.min(stack.m_41613_(), stack.m_41741_());
                    ItemStack put = stack.m_41777_();
                    put.m_41764_(moved);
                    f_35974_.set(i, put);
                    stack.m_41774_(moved);
                }
            }
        }
        return stack.m_41619_();
    }

    /** getContainerSize */
    @Override
    public int m_6643_() {
        return f_35974_.size();
    }

    /** isEmpty */
    @Override
    public boolean m_7983_() {
        return f_35974_.stream().allMatch(ItemStack::m_41619_);
    }

    /** getItem */
    @Override
    public ItemStack m_8020_(int slot) {
        return slot >= 0 && slot < f_35974_.size() ? f_35974_.get(slot) : ItemStack.f_41583_;
    }

    /** removeItem */
    @Override
    public ItemStack m_7407_(int slot, int amount) {
        ItemStack stack = m_8020_(slot);
        return stack.m_41619_() || amount <= 0 ? ItemStack.f_41583_ : stack.m_41620_(amount);
    }

    /** removeItemNoUpdate */
    @Override
    public ItemStack m_8016_(int slot) {
        ItemStack stack = m_8020_(slot);
        f_35974_.set(slot, ItemStack.f_41583_);
        return stack;
    }

    /** setItem */
    @Override
    public void m_6836_(int slot, ItemStack stack) {
        f_35974_.set(slot, stack);
    }

    /** setChanged */
    @Override
    public void m_6596_() {
    }

    /** stillValid */
    @Override
    public boolean m_6542_(Player player) {
        // Only the inventory's own player counts here, unlike Minecraft, which accepts any player
        // within 8 blocks of the owner.
        return player == this.player;
    }

    /** clearContent */
    @Override
    public void m_6211_() {
        f_35974_.clear();
    }
}
