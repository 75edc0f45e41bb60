/*
 * Checks the HUD timer through the texts the stub client records each frame. It covers the first
 * frame at the default settings, and the O and P key bindings that start, pause, resume and reset
 * the timer. It also checks how scale, position, the rainbow colour and hiding show in the drawn
 * text.
 */
package pribetix.twopointsix.client;

import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor.Text;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.GLFW_KEY_O;
import static org.lwjgl.glfw.GLFW.GLFW_KEY_P;
import static pribetix.twopointsix.client.PribeTix262Client.*;

class TimerTest extends HostTest {
    /**
     * Turns the first text of a frame, shaped mm:ss.mmm, into milliseconds: "01:02.345" splits
     * into 1, 2 and 345 and gives (1 * 60 + 2) * 1000 + 345 = 62345.
     */
    private static long millis(List<Text> frame) {
        String[] parts = frame.get(0).string().split("[:.]");
        return (Long.parseLong(parts[0]) * 60 + Long.parseLong(parts[1])) * 1000 + Long.parseLong(parts[2]);
    }

    @Test
    void firstFrameDrawsTheTimerAtItsDefaults() {
        assertEquals(List.of(new Text("00:00.000", 10, 10, 1.0f, 0xFF00FF00)), firstFrame);
    }

    @Test
    void oStartsPausesAndResumesAndPResets() throws InterruptedException {
        press(GLFW_KEY_O);
        Thread.sleep(100);
        long paused = millis(press(GLFW_KEY_O));
        assertTrue(paused >= 100);
        Thread.sleep(300);
        assertEquals(paused, millis(minecraft.runFrame()));
        long resumed = millis(press(GLFW_KEY_O));
        // The upper bound shows that resuming does not count the 300 ms spent paused.
        assertTrue(resumed >= paused && resumed < paused + 300, resumed + " after pausing at " + paused);
        press(GLFW_KEY_P);
        Thread.sleep(50);
        assertEquals("00:00.000", minecraft.runFrame().get(0).string());
        // After the reset the timer starts again from zero, so it reads less than the earlier
        // pause.
        assertTrue(millis(press(GLFW_KEY_O)) < paused);
    }

    @Test
    void hudScalesToTimerXAndYCyclesTheRainbowAndHides() throws InterruptedException {
        timerScale = 150;
        timerX = 30;
        timerY = 30;
        assertEquals(new Text("00:00.000", 30, 30, 1.5f, 0xFF00FF00), minecraft.runFrame().get(0));

        timerColor = 1;
        int before = minecraft.runFrame().get(0).color();
        Thread.sleep(200);
        int after = minecraft.runFrame().get(0).color();
        assertNotEquals(before, after);
        assertEquals(0xFF, before >>> 24 & after >>> 24);

        showTimer = false;
        assertEquals(List.of(), minecraft.runFrame());
    }
}
