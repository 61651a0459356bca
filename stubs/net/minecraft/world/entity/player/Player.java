// Stand-in for Minecraft's Player: a profile and an inventory.
package net.minecraft.world.entity.player;

import java.util.OptionalInt;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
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

    /** containerMenu: the menu the player has open, null when none is */
    public AbstractContainerMenu f_36096_;

    /** openMenu: only a server player opens menus; here nothing opens */
    public OptionalInt m_5893_(MenuProvider provider) {
        return OptionalInt.empty();
    }

    /** openMenu, under its intermediary name */
    public OptionalInt method_17355(MenuProvider provider) {
        return m_5893_(provider);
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
