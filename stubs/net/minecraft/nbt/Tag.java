// Stand-in for Minecraft's NBT Tag. toString gives the text form (SNBT) that TagParser reads back.
package net.minecraft.nbt;

public interface Tag {

    /** getId: 10 for a compound, 9 for a list, the value's type id otherwise */
    byte m_7060_();

    /** copy */
    Tag m_6426_();

    /** getAsString */
    String m_7916_();
}
