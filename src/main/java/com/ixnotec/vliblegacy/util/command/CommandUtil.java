/*
 * Substitutes a player's name and UUID into command text wherever the placeholder tokens appear.
 */
package com.ixnotec.vliblegacy.util.command;

import com.mojang.authlib.GameProfile;

import javax.annotation.Nonnull;

public class CommandUtil {
	
	public static String PLAYER_NAME = "%PLAYER_NAME%";
	public static String PLAYER_UUID = "%PLAYER_UUID%";
	
	/**
	 * replaceAll reads each token as a regex, and their characters match literally.
	 */
	public static String parsePlayerCommand(@Nonnull String command, @Nonnull GameProfile player) {
		String re = command.replaceAll(PLAYER_NAME, player.getName());
		return re.replaceAll(PLAYER_UUID, player.getId().toString());
	}
	
}
