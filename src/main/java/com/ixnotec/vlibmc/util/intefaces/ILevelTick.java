package com.ixnotec.vlibmc.util.intefaces;

import net.minecraft.world.level.Level;

/**
 * Something that does a step of its work in a level each time it is ticked.
 */
public interface ILevelTick {

    void tick(Level level);

}
