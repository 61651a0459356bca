/*
 * Identifies a player by profile UUID and name, built from a profile, a player or a tag and
 * written back to a tag; two ids are equal only when both parts match, and EMPTY is the value for
 * no player.
 */
package com.ixnotec.vlibmc.protection;

import com.mojang.authlib.GameProfile;
import com.ixnotec.vlib.util.annotations.Nullable;
import com.ixnotec.vlibmc.util.player.PlayerUtil;

import java.util.Objects;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;

/**
 * Who a player is, by profile id and name; EMPTY stands for nobody.
 */
public class PlayerID {

    public static final PlayerID EMPTY = new PlayerID(null, "");

    private final UUID id;
    private final String name;

    public PlayerID(GameProfile profile) {
        this(profile.getId(), profile.getName());
    }

    private PlayerID(UUID id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * A null player maps to the shared EMPTY instance rather than to null, so callers always get
     * an object back.
     */
    public static PlayerID from(@Nullable Player player) {
        return player == null ? EMPTY : new PlayerID(player.m_36316_());
    }

    /**
     * The tag serializeNBT writes; a tag without a name gives EMPTY.
     */
    public static PlayerID fromNBT(CompoundTag tag) {
        GameProfile profile = PlayerUtil.profileFromNBT(tag);
        return profile == null ? EMPTY : new PlayerID(profile);
    }

    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        // EMPTY has a null id and a blank name, so it writes an empty tag.
        if (id != null || (name != null && !name.isBlank())) {
            PlayerUtil.writeProfileToNBT(new GameProfile(id, name), tag);
        }
        return tag;
    }

    @Override
    public boolean equals(Object o) {
        // The same UUID with another name counts as a different id.
        return o instanceof PlayerID p && Objects.equals(p.id, id) && Objects.equals(p.name, name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name);
    }

}
