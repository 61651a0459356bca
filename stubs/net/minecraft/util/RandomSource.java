// Stand-in for Minecraft's RandomSource.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {

    /** create */
    static RandomSource m_216327_() {
        Random random = new Random();
        return random::nextFloat;
    }

    /** nextFloat: 0 (inclusive) to 1 (exclusive) */
    float m_188501_();
}
