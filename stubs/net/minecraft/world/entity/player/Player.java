// Stand-in for Minecraft's Player: a profile and an inventory.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {

    private final GameProfile profile;
    private final Inventory inventory = new Inventory(this);

    public Player(Level level, GameProfile profile) {
        super(level);
        this.profile = profile;
        if (profile.getId() != null) {
            this.uuid = profile.getId();
        }
    }

    /** getInventory */
    public Inventory m_150109_() {
        return inventory;
    }

    /** getGameProfile */
    public GameProfile m_36316_() {
        return profile;
    }
}
