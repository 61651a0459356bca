// Stand-in for Minecraft's MenuType: the registered kind of a menu.
package net.minecraft.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.network.IContainerFactory;

public class MenuType<T extends AbstractContainerMenu> {

    private final IContainerFactory<T> factory;

    /** A type whose menus its subclass makes. */
    public MenuType() {
        this(null);
    }

    /** Forge's form: the factory makes the client's menu from the data the server wrote when it opened it. */
    public MenuType(IContainerFactory<T> factory) {
        this.factory = factory;
    }

    /** create, Forge's form: the menu of the window id, read from the server's opening data */
    public T create(int windowId, Inventory inventory, FriendlyByteBuf data) {
        return factory.create(windowId, inventory, data);
    }
}
