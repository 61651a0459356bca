// Stand-in for Minecraft's ItemEntity: a stack lying in the level.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ItemEntity extends Entity {

    private final ItemStack stack;

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        super(level);
        this.position = new Vec3(x, y, z);
        this.stack = stack;
    }

    public ItemStack getItem() {
        return stack;
    }

    /** Sets the usual delay before the stack can be picked up; nothing picks items up in the stand-in. */
    public void m_5825_() {
    }
}
