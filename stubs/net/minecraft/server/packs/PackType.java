// Stand-in for Minecraft's PackType: the kind of pack a resource comes from; the stand-in game loads data packs only.
package net.minecraft.server.packs;

public enum PackType {
    /** SERVER_DATA (intermediary name): data packs */
    field_14190
}
