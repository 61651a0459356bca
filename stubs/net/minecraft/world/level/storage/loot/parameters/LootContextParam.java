// Stand-in for Minecraft's LootContextParam: a typed key of a loot context.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParam<T> {

    private final String name;

    public LootContextParam(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
