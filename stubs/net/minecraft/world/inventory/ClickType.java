// Stand-in for Minecraft's ClickType: how a slot was clicked. The stand-in menus act on picking up and on shift-clicks.
package net.minecraft.world.inventory;

public enum ClickType {
    PICKUP,
    QUICK_MOVE
}
