// Stand-in for Minecraft's Material: what a block is made of.
package net.minecraft.world.level.material;

public class Material {

    /** A solid material (intermediary name of a vanilla material). */
    public static final Material field_15953 = new Material(false);

    private final boolean liquid;

    public Material(boolean liquid) {
        this.liquid = liquid;
    }

    /** isLiquid */
    public boolean m_76332_() {
        return liquid;
    }
}
