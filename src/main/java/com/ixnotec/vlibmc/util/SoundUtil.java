/*
 * Plays a sound in the BLOCKS category at a block, a vector or a raw position. Every overload
 * funnels into the seven-argument form, filling in a centred position, a computed default pitch or
 * a volume of 1 where the caller gave none.
 */
package com.ixnotec.vlibmc.util;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class SoundUtil {

    public static void playBlockSound(SoundEvent sound, Level level, BlockPos pos) {
        // Adds 0.5 to each coordinate read from pos so the sound is placed mid-block; for example
        // (3, 64, -2) becomes (3.5, 64.5, -1.5).
        playBlockSound(sound, level, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D);
    }
    public static void playBlockSound(SoundEvent sound, Level level, BlockPos pos, float pitch) {
        playBlockSound(sound, level, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, pitch);
    }
    public static void playBlockSound(SoundEvent sound, Level level, BlockPos pos, float pitch, float volume) {
        playBlockSound(sound, level, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, pitch, volume);
    }
    public static void playBlockSound(SoundEvent sound, Level level, Vec3 vec) {
        playBlockSound(sound, level, vec.f_82479_, vec.f_82480_, vec.f_82481_);
    }
    public static void playBlockSound(SoundEvent sound, Level level, Vec3 vec, float pitch) {
        playBlockSound(sound, level, vec.f_82479_, vec.f_82480_, vec.f_82481_, pitch);
    }
    public static void playBlockSound(SoundEvent sound, Level level, Vec3 vec, float pitch, float volume) {
        playBlockSound(sound, level, vec.f_82479_, vec.f_82480_, vec.f_82481_, pitch, volume);
    }
    public static void playBlockSound(SoundEvent sound, Level level, double x, double y, double z) {
        // The default pitch is (1 + (a - b) * 0.2) * 0.7, where a and b come from two separate
        // calls on level.f_46441_. With a = 0.6 and b = 0.1 it is 1.1 * 0.7 = 0.77, and equal
        // values give 0.7.
        playBlockSound(sound, level, x, y, z,  (1.0F + (level.f_46441_.m_188501_() - level.f_46441_.m_188501_()) * 0.2F) * 0.7F);
    }
    public static void playBlockSound(SoundEvent sound, Level level, double x, double y, double z, float pitch) {
        playBlockSound(sound, level, x, y, z,  pitch, 1F);
    }
    public static void playBlockSound(SoundEvent sound, Level level, double x, double y, double z, float pitch, float volume) {
        // Volume comes before pitch in this call, the reverse of this class's own parameter order.
        level.m_7785_(x, y, z, sound, SoundSource.BLOCKS, volume, pitch, false);
    }

}
