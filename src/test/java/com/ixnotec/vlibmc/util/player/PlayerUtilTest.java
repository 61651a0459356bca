/*
 * Checks that player profiles and PlayerID values survive a trip through NBT, and that the look
 * direction is taken as the direction nearest the look vector.
 */
package com.ixnotec.vlibmc.util.player;

import com.ixnotec.vlibmc.protection.PlayerID;
import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class PlayerUtilTest {

    @Test
    void profilesGoToAndFromNBT() {
        GameProfile profile = new GameProfile(UUID.fromString("0f3c8b52-7a61-4d3e-9b0e-2c4f6a8d1e57"), "Ixno");

        CompoundTag tag = new CompoundTag();
        PlayerUtil.writeProfileToNBT(profile, tag);
        assertEquals(profile, PlayerUtil.profileFromNBT(tag));
        assertEquals(profile.getId(), PlayerUtil.readUUID(PlayerUtil.profileToNBT(profile)));
        // A tag from profileToNBT gives the id through readUUID but no profile through
        // profileFromNBT, so it is not the layout that writeProfileToNBT writes.
        assertNull(PlayerUtil.profileFromNBT(PlayerUtil.profileToNBT(profile)));

        PlayerID owner = new PlayerID(profile);
        assertEquals(owner, PlayerID.fromNBT(owner.serializeNBT()));
        // An empty tag and a serialised EMPTY both read back as EMPTY.
        assertEquals(PlayerID.EMPTY, PlayerID.fromNBT(new CompoundTag()));
        assertEquals(PlayerID.EMPTY, PlayerID.fromNBT(PlayerID.EMPTY.serializeNBT()));
    }

    @Test
    void theLookDirectionIsTheNearestOne() {
        Player player = new Player(null, new GameProfile(UUID.randomUUID(), "Looker"));
        player.look = new Vec3(0.7, 0, -0.6);
        // x = 0.7 is the largest component and is positive, giving EAST; in the next case z = 0.7
        // leads, giving SOUTH.
        assertEquals(Direction.EAST, PlayerUtil.getLookDirection(player));
        player.look = new Vec3(0.6, -0.2, 0.7);
        assertEquals(Direction.SOUTH, PlayerUtil.getLookDirection(player));
    }
}
