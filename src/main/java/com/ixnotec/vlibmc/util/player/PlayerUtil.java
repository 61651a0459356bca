/*
 * Looks up players by UUID and moves game profiles and UUIDs in and out of NBT compound tags. The
 * server-side lookups follow the level's m_7654_().m_6846_().m_11259_ chain and give null or false
 * when the level, the UUID or m_7654_() is null. The client-side lookups instead walk the level's
 * m_6907_() list and compare UUIDs. A UUID is stored as two longs, UUIDU for the most significant
 * bits and UUIDL for the least, and writeUUID, profileToNBT and readUUID all share that layout.
 */
package com.ixnotec.vlibmc.util.player;

import com.mojang.authlib.GameProfile;
import com.ixnotec.vlib.util.StringUtil;
import com.ixnotec.vlibmc.util.nbt.NBTBuilder;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Utility for getting information about entity players.
 */
public class PlayerUtil {

	/**
	 * Gets the player's looking direction.
	 *
	 * @param playerEntity the player to check
	 * @return the direction the player is looking
	 */
	public static Direction getLookDirection(Player playerEntity) {
		// The nearest direction: (0.6, -0.2, 0.7) gives SOUTH.
		Vec3 look = playerEntity.m_20154_();
		return Direction.m_122366_(look.m_7096_(), look.m_7098_(), look.m_7094_());
	}
	
	public static boolean doesPlayerExist(Level level, UUID player) {
		if (level == null || player == null) {
			return false;
		} else if (level.m_7654_() == null) {
			return false;
		}
		// Existence is just a non-null result from the same lookup that getPlayerFromWorld
		// returns.
		return level.m_7654_().m_6846_().m_11259_(player) != null;
	}
	
	public static Player getPlayerFromWorld(Level level, UUID player) {
		if (level == null || player == null) {
			return null;
		} else if (level.m_7654_() == null) {
			return null;
		}
		return level.m_7654_().m_6846_().m_11259_(player);
	}
	
	public static boolean doesPlayerExistClient(Level level, UUID player) {
		if (player == null) return false;
		List<? extends Player> players = level.m_6907_();
		for (Player entityPlayer : players) {
			// A compareTo result of 0 means the UUIDs are equal, and the first match ends the
			// search.
			if (entityPlayer.m_20148_().compareTo(player) == 0) {
				return true;
			}
		}
		return false;
	}
	
	public static Player getPlayerFromWorldClient(Level level, UUID player) {
		if (player == null) return null;
		List<? extends Player> players = level.m_6907_();
		for (Player entityPlayer : players) {
			if (entityPlayer.m_20148_().compareTo(player) == 0) {
				return entityPlayer;
			}
		}
		return null;
	}
	
	public static CompoundTag profileToNBT(GameProfile profile) {
		NBTBuilder nbt = NBTBuilder.create();
		UUID id = profile.getId();
		// Only the UUID is put in the tag, not the name, and a profile without an id adds no keys
		// at all.
		if (id != null) {
			nbt.putLong("UUIDL", id.getLeastSignificantBits());
			nbt.putLong("UUIDU", id.getMostSignificantBits());
		}		
		return nbt.build();
	}
	
	public static void writeProfileToNBT(GameProfile profile, CompoundTag tag) {
		tag.m_128359_("Name", profile.getName());
		PlayerUtil.writeUUID(profile.getId(), tag);
	}

	public static GameProfile profileFromNBT(CompoundTag tag) {
		String name = tag.m_128461_("Name");
		UUID uuid = PlayerUtil.readUUID(tag);
		// A profile is rebuilt only when a name is present, and its UUID may be null if the tag
		// has no UUIDL.
		if (StringUtil.isNullOrEmpty(name)) {
			return null;
		}
		return new GameProfile(uuid, name);
	}
	
	public static CompoundTag writeUUID(UUID id, CompoundTag tag) {
		if (id != null) {
			tag.m_128356_("UUIDL", id.getLeastSignificantBits());
			tag.m_128356_("UUIDU", id.getMostSignificantBits());
		}
		return tag;
	}
	
	public static UUID readUUID(CompoundTag tag) {
		// Only UUIDL is checked, and writeUUID always writes both keys together.
		if (tag.m_128441_("UUIDL")) {
			// UUIDU supplies the high 64 bits and UUIDL the low 64 bits, matching the order that
			// writeUUID stores them in.
			return new UUID(tag.m_128454_("UUIDU"), tag.m_128454_("UUIDL"));
		}
		return null;
	}

}
