package pribetix.twopointsix.client;

import java.awt.Robot;
import java.awt.event.InputEvent;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;
import static pribetix.twopointsix.client.PribeTix262Client.*;

/** Moves and presses the real mouse with java.awt.Robot, as the editor reads the button from GLFW. */
class PositionScreenTest extends HostTest {
    @BeforeEach
    void openEditor() throws Exception {
        press(GLFW_KEY_U);
        click("Edit Position (Drag & Drop)");
        Files.deleteIfExists(config);
    }

    /** Steps frames until GLFW has seen what the robot did. */
    static void robot(BooleanSupplier seen) {
        for (int frame = 0; frame < 100 && !seen.getAsBoolean(); frame++) {
            minecraft.runFrame();
        }
        assertTrue(seen.getAsBoolean());
    }

    static void moveTo(int x, int y) throws Exception {
        int[] windowX = new int[1], windowY = new int[1];
        double[] cursorX = new double[1], cursorY = new double[1];
        long window = minecraft.getWindow().handle();
        glfwGetWindowPos(window, windowX, windowY);
        new Robot().mouseMove(windowX[0] + x, windowY[0] + y);
        robot(() -> {
            glfwGetCursorPos(window, cursorX, cursorY);
            return cursorX[0] == x && cursorY[0] == y;
        });
    }

    static void button(boolean down) throws Exception {
        if (down) new Robot().mousePress(InputEvent.BUTTON1_DOWN_MASK);
        else new Robot().mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        robot(() -> glfwGetMouseButton(minecraft.getWindow().handle(), GLFW_MOUSE_BUTTON_LEFT) == (down ? GLFW_PRESS : GLFW_RELEASE));
    }

    @Test
    void dragMovesTheTimerWithTheGrabPointAndReleaseSaves() throws Exception {
        assertEquals(20, find(minecraft.runFrame(), "Click and drag to move the timer! Press ESC when done.").y());
        moveTo(15, 13);
        button(true);
        moveTo(115, 63);
        assertFalse(Files.exists(config));
        button(false);
        assertEquals("true #FF00FF00 100% (110, 60)", settings());
        assertTrue(Files.readString(config).contains("\"timerX\": 110"));
        press(GLFW_KEY_ESCAPE);
        assertEquals(110, find(press(GLFW_KEY_ESCAPE), "00:00.000").x());
    }

    @Test
    void pressOutsideCentresTheTimerAndEscapeReturnsToSettings() throws Exception {
        moveTo(400, 300);
        button(true);
        button(false);
        // The preview is 9 characters 6 pixels wide and 9 high, so its centre is 27 and 4 in.
        assertEquals("true #FF00FF00 100% (373, 296)", settings());
        assertEquals(1, press(GLFW_KEY_ESCAPE).stream().filter(text -> text.string().equals("Timer: ON")).count());
        assertInstanceOf(TimerSettingsScreen.class, minecraft.gui.screen());
    }
}
