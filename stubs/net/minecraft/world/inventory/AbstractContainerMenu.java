// Stand-in for Minecraft's AbstractContainerMenu: the server and client side of an open container screen.
package net.minecraft.world.inventory;

public abstract class AbstractContainerMenu {

    private final MenuType<?> menuType;
    /** containerId */
    public final int f_38840_;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.f_38840_ = containerId;
    }
}
