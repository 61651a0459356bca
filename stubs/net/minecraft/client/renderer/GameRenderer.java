// Stand-in for Minecraft's GameRenderer: hands out the shaders the GUI draws with.
package net.minecraft.client.renderer;

public class GameRenderer {

    private static final ShaderInstance POSITION_TEX = new ShaderInstance();
    private static final ShaderInstance POSITION_COLOR_TEX = new ShaderInstance();

    /** getPositionTexShader */
    public static ShaderInstance m_172817_() {
        return POSITION_TEX;
    }

    /** getPositionColorTexShader */
    public static ShaderInstance m_172820_() {
        return POSITION_COLOR_TEX;
    }
}
