package pribetix.twopointsix.client;

import java.awt.Robot;
import java.awt.event.InputEvent;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;
import static pribetix.twopointsix.client.PribeTix262Client.*;

/** Presses the real mouse button with java.awt.Robot, as the editor reads it from the GLFW window. */
class PositionScreenTest extends HostTest {
    @BeforeEach
    void openEditor() throws Exception {
        press(GLFW_KEY_U);
        click("Edit Position (Drag & Drop)");
        Files.deleteIfExists(config);
    }

    /** Puts the pointer there, presses or releases the left button, and steps frames until GLFW sees it. */
    static void mouse(int x, int y, int state) throws Exception {
        long window = minecraft.getWindow().handle();
        glfwSetCursorPos(window, x, y);
        if (state == GLFW_PRESS) new Robot().mousePress(InputEvent.BUTTON1_DOWN_MASK);
        else new Robot().mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        for (int frame = 0; frame < 100 && glfwGetMouseButton(window, GLFW_MOUSE_BUTTON_LEFT) != state; frame++) {
            minecraft.runFrame();
        }
        minecraft.runFrame();
    }

    @Test
    void dragMovesTheTimerWithTheGrabPointAndReleaseSaves() throws Exception {
        assertEquals(20, find(minecraft.runFrame(), "Click and drag to move the timer! Press ESC when done.").y());
        mouse(15, 13, GLFW_PRESS);
        glfwSetCursorPos(minecraft.getWindow().handle(), 115, 63);
        minecraft.runFrame();
        assertFalse(Files.exists(config));
        mouse(115, 63, GLFW_RELEASE);
        assertEquals("true #FF00FF00 100% (110, 60)", settings());
        assertTrue(Files.readString(config).contains("\"timerX\": 110"));
        press(GLFW_KEY_ESCAPE);
        assertEquals(110, find(press(GLFW_KEY_ESCAPE), "00:00.000").x());
    }

    @Test
    void pressOutsideCentresTheTimerAndEscapeReturnsToSettings() throws Exception {
        mouse(400, 300, GLFW_PRESS);
        mouse(400, 300, GLFW_RELEASE);
        // The preview is 9 characters 6 pixels wide and 9 high, so its centre is 27 and 4 in.
        assertEquals("true #FF00FF00 100% (373, 296)", settings());
        assertEquals(1, press(GLFW_KEY_ESCAPE).stream().filter(text -> text.string().equals("Timer: ON")).count());
        assertInstanceOf(TimerSettingsScreen.class, minecraft.gui.screen());
    }
}
