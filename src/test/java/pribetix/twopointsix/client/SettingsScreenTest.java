/*
 * Drives the settings screen that U opens by clicking the labels it draws. It checks that each
 * widget changes the shared static settings, and that Done closes the screen and writes the
 * config. It also checks that the colour button steps through a fixed order of presets.
 */
package pribetix.twopointsix.client;

import java.nio.file.Files;

import net.minecraft.client.gui.GuiGraphicsExtractor.Text;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.GLFW_KEY_U;
import static pribetix.twopointsix.client.PribeTix262Client.*;

class SettingsScreenTest extends HostTest {
    @Test
    void uOpensTheScreenAndEachWidgetDoesItsJob() throws Exception {
        assertEquals(20, find(press(GLFW_KEY_U), "Speedrun Timer Settings").y());
        // The frame returned after the click holds both the HUD and the screen, so turning the
        // timer off drops the timer text from that same frame.
        assertTrue(click("Timer: ON").stream().noneMatch(text -> text.string().equals("00:00.000")));
        find(click("Color: Green"), "Color: White");
        // The slider spans x 327 to 527: a quarter along gives 10 + 0.25 * 490 = 132.5, truncated.
        minecraft.gui.screen().mouseClicked(327 + 50, find(minecraft.runFrame(), "Scale: 100%").y());
        find(minecraft.runFrame(), "Scale: 132%");
        assertEquals("false #FFFFFFFF 132% (10, 10)", settings());
        find(click("Timer: OFF"), "Timer: ON");

        // With the screen closed, the frame after Done draws only the HUD, so its first text is
        // the timer at the saved scale and colour; the timer was turned back on just before.
        Text hud = click("Done").get(0);
        assertNull(minecraft.gui.screen());
        assertEquals(1.32f, hud.scale());
        assertEquals(0xFFFFFFFF, hud.color());
        assertTrue(Files.readString(config).contains("\"timerScale\": 132"));
    }

    @Test
    void colourCycleRunsThroughThePresetsAndSendsOtherColoursToGreen() {
        timerColor = 0xFF123456;
        press(GLFW_KEY_U);
        String[] names = {"RGB Rainbow", "Green", "White", "Red", "Blue", "RGB Rainbow", "Green"};
        // A colour outside the presets is labelled RGB Rainbow and its next click gives Green,
        // while the rainbow preset itself is stored as the value 1.
        int[] colours = {0xFF123456, 0xFF00FF00, 0xFFFFFFFF, 0xFFFF5555, 0xFF5555FF, 1, 0xFF00FF00};
        for (int i = 1; i < names.length; i++) {
            find(click("Color: " + names[i - 1]), "Color: " + names[i]);
            assertEquals(colours[i], timerColor);
        }
    }
}
