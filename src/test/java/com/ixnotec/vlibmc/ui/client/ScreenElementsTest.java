/*
 * Opens a container screen holding a themed panel, a fixed box with a sequence button and a text
 * box, and two side-menu toggles. It then drives the screen through m_6375_, m_5534_ and m_7933_
 * and checks the element state those calls change. Each test builds a fresh TestScreen through
 * open(), so the actions list and the captured colours start empty. Positions in the tests are
 * absolute window coordinates, found by adding each element's offset to its container's, starting
 * from the image corner. The colour test renders once and reads back the recorded fills.
 */
package com.ixnotec.vlibmc.ui.client;

import com.ixnotec.vlib.util.logic.lambda.Action;
import com.ixnotec.vlibmc.ui.client.screen.element.box.SizablePanelElement;
import com.ixnotec.vlibmc.ui.client.screen.element.button.SequenceButton;
import com.ixnotec.vlibmc.ui.client.screen.element.container.FixedContainerElement;
import com.ixnotec.vlibmc.ui.client.screen.element.sidemenu.SideMenuToggleButton;
import com.ixnotec.vlibmc.ui.client.screen.element.text.TextBoxElement;
import com.ixnotec.vlibmc.ui.menu.VLContainerMenu;
import com.ixnotec.vlibmc.ui.theme.client.StandardThemeAssets;
import com.ixnotec.vlibmc.ui.theme.client.ThemeRegistryClient;
import com.ixnotec.vlibmc.util.color.Color;
import com.mojang.blaze3d.vertex.BufferUploader;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import static org.junit.jupiter.api.Assertions.*;

/**
 * A screen of elements opened on the stand-in client: its 176x166 image is centred in the 427x240
 * scaled window, at 125, 37.
 */
class ScreenElementsTest {

    /**
     * The 64, 64, 64 grey that the tests expect COL_CONTAINER_TITLE_TEXT to resolve to.
     */
    static final Color GREY = new Color(64, 64, 64);

    /**
     * Registers the default theme assets once before any test, so the StandardThemeAssets ids used
     * by the elements have textures and colours when the screen is built and rendered.
     */
    @BeforeAll
    static void themeAssets() {
        ThemeRegistryClient.registerDefaultAssets(ThemeRegistryClient.getInstance());
    }

    static class TestScreen extends VLContainerScreen<VLContainerMenu> {
        /**
         * Every Action made by log appends here, so a test can read back the order in which the
         * side-menu toggles ran.
         */
        final List<String> actions = new ArrayList<>();
        SequenceButton sequence;
        TextBoxElement textBox;
        SideMenuToggleButton first, second;
        /**
         * Filled in by the renderFg overrides during a render, so they stay null until the screen
         * has been drawn once.
         */
        Color panelColor, textBorderColor;

        TestScreen() {
            // An anonymous menu that sets up no container and whose method_7597 returns true for
            // any player.
            super(new VLContainerMenu(null, 1, null) {
                @Override
                protected void setupContainer() {
                }

                @Override
                public boolean method_7597(Player player) {
                    return true;
                }
            }, null, Component.m_237113_("test"));
        }

        Action log(String action) {
            return () -> actions.add(action);
        }

        @Override
        protected void addElements() {
            // The panel overrides renderFg only to record the colour it resolved from
            // COL_CONTAINER_TITLE_TEXT; it draws nothing in the foreground.
            var panel = new SizablePanelElement("panel", StandardThemeAssets.GSB_VANILLA_CONTAINER, 50, 20) {
                @Override
                public void renderFg(com.mojang.blaze3d.vertex.PoseStack pose, double x, double y) {
                    panelColor = color.getColor();
                }
            }.setColor(StandardThemeAssets.COL_CONTAINER_TITLE_TEXT);
            // Placed 100, 100 from the image corner, at 225, 137 on the window, clear of the box,
            // which spans 145..224, 57..116.
            addElement(panel, 100, 100);
            // The box's own addElements places its children relative to its corner at 145, 57, and
            // stores them in the screen's fields so the tests can reach them.
            addElement(new FixedContainerElement("box", 80, 60) {
                @Override
                public void addElements() {
                    // Built with three textures; the test expects its index to run 0, 1, 2 and
                    // then wrap back to 0.
                    addElement(sequence = new SequenceButton("sequence", 12, 12, 8, 8,
                            StandardThemeAssets.TEX_VANILLA_SIDE_CONFIG_ICON_ENA, StandardThemeAssets.TEX_VANILLA_SIDE_CONFIG_ICON_DIS, StandardThemeAssets.TEX_VANILLA_SIDE_CONFIG_ENA), 10, 10);
                    // Starts with the text "ab"; its border colour is captured in renderFg for the
                    // colour test, which expects the border grey and the background white.
                    addElement(textBox = new TextBoxElement("text", 60, 12, "ab", StandardThemeAssets.COL_CONTAINER_TITLE_TEXT,
                            StandardThemeAssets.COL_DEFAULT_IMAGE_COLOR, StandardThemeAssets.COL_DEFAULT_IMAGE_COLOR, StandardThemeAssets.COL_CONTAINER_TITLE_TEXT) {
                        @Override
                        public void renderFg(com.mojang.blaze3d.vertex.PoseStack pose, double x, double y) {
                            textBorderColor = borderColor.getColor();
                        }
                    }, 10, 30);
                }
            }, 20, 20);
            // Each registerSlotToggle call adds a toggle below the previous one in the side menu,
            // and its two log actions record the on and off switches.
            first = sideMenu.registerSlotToggle(StandardThemeAssets.TEX_VANILLA_SIDE_CONFIG_ICON_ENA, StandardThemeAssets.TEX_VANILLA_SIDE_CONFIG_ICON_DIS, log("first on"), log("first off"));
            second = sideMenu.registerSlotToggle(StandardThemeAssets.TEX_VANILLA_SIDE_CONFIG_ICON_ENA, StandardThemeAssets.TEX_VANILLA_SIDE_CONFIG_ICON_DIS, log("second on"), log("second off"));
        }
    }

    static TestScreen open() {
        TestScreen screen = new TestScreen();
        // The tests use the returned screen straight away, with its elements already at their
        // window positions.
        Minecraft.m_91087_().m_91152_(screen);
        return screen;
    }

    @Test
    void sequenceButtonCyclesThroughItsIcons() {
        TestScreen screen = open();
        // inside the box at 145, 57: the button spans 155..166, 67..78
        assertFalse(screen.m_6375_(170, 70, 0));
        assertEquals(0, screen.sequence.getIndex());
        // Each hit at 160, 70 advances the index by one, wrapping after 2.
        for (int expected : new int[] {1, 2, 0}) {
            assertTrue(screen.m_6375_(160, 70, 0));
            assertEquals(expected, screen.sequence.getIndex());
        }
    }

    @Test
    void textBoxTakesTypedCharactersAndBackspace() {
        TestScreen screen = open();
        // the box is at 155, 87; its text starts at 159, each character 6 wide
        assertFalse(screen.m_5534_('x', 0));
        // 166 falls one pixel into the second character, which spans 165..170, nearer its left
        // edge. The cursor therefore lands between a and b, and typing x then y gives axyb.
        assertTrue(screen.m_6375_(159 + 7, 90, 0));
        assertTrue(screen.m_5534_('x', 0));
        assertTrue(screen.m_5534_('y', 0));
        assertEquals("axyb", screen.textBox.getText());
        // Backspace deletes the character before the cursor, which is the y just typed.
        assertTrue(screen.m_7933_(GLFW.GLFW_KEY_BACKSPACE, 0, 0));
        assertEquals("axb", screen.textBox.getText());
        // A newline is not accepted as text.
        assertFalse(screen.m_5534_('\n', 0));

        // A click inside the box at 150, 60 but outside the text box takes focus away from it, so
        // the following z is refused.
        screen.m_6375_(150, 60, 0);
        assertFalse(screen.m_5534_('z', 0));
        assertEquals("axb", screen.textBox.getText());
    }

    @Test
    void sideMenuTogglesRunTheirActions() {
        TestScreen screen = open();
        // Each toggle gets its own id.
        assertNotEquals(screen.first.getID(), screen.second.getID());
        // the side menu sits right of the image, at 303, 41: a 12 high toggle and a 4 high space each
        screen.m_6375_(305, 43, 0);
        screen.m_6375_(305, 59, 0);
        // A second click on the first toggle switches it back, so it logs its off action.
        screen.m_6375_(305, 43, 0);
        assertEquals(List.of("first on", "second on", "first off"), screen.actions);
    }

    /** The colour of the fill drawn from x1, y1 to x2, y2. */
    static int fillColour(int x1, int y1, int x2, int y2) {
        // Matches a drawn buffer by vertex 3 as the near corner and vertex 1 as the far corner,
        // and returns vertex 0's colour; orElseThrow fails the test when no fill had exactly those
        // corners.
        return BufferUploader.DRAWN.stream().map(b -> b.vertices())
                .filter(v -> v.get(3).x == x1 && v.get(3).y == y1 && v.get(1).x == x2 && v.get(1).y == y2)
                .mapToInt(v -> v.get(0).color).findFirst().orElseThrow();
    }

    @Test
    void elementColoursFollowTheTheme() {
        TestScreen screen = open();
        // Clearing first leaves only the buffers drawn by this render.
        BufferUploader.DRAWN.clear();
        screen.m_86412_(new com.mojang.blaze3d.vertex.PoseStack(), 0, 0, 0);
        assertEquals(GREY.getRGBA(), screen.panelColor.getRGBA());
        assertEquals(GREY.getRGBA(), screen.textBorderColor.getRGBA());
        // the 60x12 text box at 155, 87: a one-pixel ring in its border colour around its background
        assertEquals(GREY.getRGBA(), fillColour(154, 86, 216, 100));
        assertEquals(Color.WHITE.getRGBA(), fillColour(155, 87, 215, 99));
    }
}
