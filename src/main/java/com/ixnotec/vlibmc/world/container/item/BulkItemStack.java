/*
 * Holds one item type as a template stack plus a separate integer count, so the amount is limited
 * by maxCount rather than by a normal stack size. insert and extract take a sim flag that computes
 * the result without changing the count. Both work on copies, so the caller's stack is left as it
 * was. The template, count and limit are written to NBT.
 */
package com.ixnotec.vlibmc.world.container.item;

import com.ixnotec.vlibmc.io.nbt.INBTSerializer;
import com.ixnotec.vlibmc.util.nbt.NBTBuilder;

import net.minecraft.class_1799;
import net.minecraft.class_2487;

public class BulkItemStack implements INBTSerializer {

    /**
     * When set by insert or ifEmptySetItem the template holds a count of 1; the real amount lives
     * in count.
     */
    protected class_1799 item;
    protected int count;
    protected int maxCount;

    public BulkItemStack(int maxCount) {
        this.item = class_1799.field_8037;
        this.count = 0;
        this.maxCount = maxCount;
    }

    public class_1799 insert(class_1799 stack, boolean sim) {
        class_1799 remainder = stack.method_7972();
        if(remainder.method_7960()) {
            return class_1799.field_8037;
        }
        if(canSetOrCombineItem(remainder)) {
            if(item == class_1799.field_8037 && !sim) {
                item = remainder.method_7972();
                item.method_7939(1);
            }
            // Example: maxCount 64 and count 10 give a room of 54, so inserting 60 moves 54 and
            // returns 6.
            int count = Math.min(getRoom(), remainder.method_7947());
            remainder.method_7939(remainder.method_7947() - count);
            if(!sim) {
                this.count += count;
            }
        }
        return remainder;
    }

    /**
     * An empty template accepts any stack; otherwise the item, damage and data must match the
     * template.
     */
    protected boolean canSetOrCombineItem(class_1799 stack) {
        if(item == class_1799.field_8037) {
            return true;
        }
        return ItemStackUtils.canCombine(item, stack);
    }

    /**
     * Only checks the count, so a template left over after extracting everything is replaced here;
     * returns false and changes nothing while items remain.
     */
    public boolean ifEmptySetItem(class_1799 stack) {
        if(count == 0) {
            item = stack.method_7972();
            item.method_7939(1);
            return true;
        }
        return false;
    }

    /**
     * Clamps into 0..maxCount, so 70 with a limit of 64 stores 64 and -5 stores 0.
     */
    public void setCount(int count) {
        this.count = Math.max(0, Math.min(maxCount, count));
    }

    /**
     * The request is clamped to 0..count: with 10 stored, asking for 15 returns 10, and asking for
     * 0 or less returns the empty stack. The template stays set when the count reaches 0.
     */
    public class_1799 extract(int count, boolean sim) {
        int finalCount = Math.max(0, Math.min(this.count, count));
        if(finalCount == 0) {
            return class_1799.field_8037;
        }
        if(!sim) {
            this.count -= finalCount;
        }
        class_1799 ret = item.method_7972();
        ret.method_7939(finalCount);
        return ret;
    }

    public int getRoom() {
        return maxCount - count;
    }

    @Override
    public class_2487 serializeNBT() {
        return NBTBuilder.create().putItem("item", item).putInt("count", count).putInt("max_count", maxCount).build();
    }

    @Override
    public void deserializeNBT(class_2487 nbt) {
        // max_count is not read back; the limit given to the constructor stays in force.
        this.item = class_1799.method_7915(nbt.method_10562("item"));
        this.count = nbt.method_10550("count");
    }
}
