package pribetix.twopointsix.client;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor.Text;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

import static org.junit.jupiter.api.Assertions.fail;
import static org.lwjgl.glfw.GLFW.GLFW_KEY_P;
import static pribetix.twopointsix.client.PribeTix262Client.*;

/** Starts the client as Main does, with no config file; each test class runs in a JVM of its own. */
abstract class HostTest {
    static Path config;
    static Minecraft minecraft;
    static List<Text> firstFrame;

    @BeforeAll
    static void start() throws Exception {
        config = FabricLoader.getInstance().getConfigDir().resolve("timer_mod_26_2.json");
        Files.deleteIfExists(config);
        minecraft = Main.start();
        firstFrame = minecraft.runFrame();
    }

    @BeforeEach
    void backToDefaults() {
        minecraft.gui.setScreen(null);
        showTimer = true;
        timerColor = 0xFF00FF00;
        timerScale = 100;
        timerX = 10;
        timerY = 10;
        press(GLFW_KEY_P);
    }

    static String settings() {
        return String.format("%b #%08X %d%% (%d, %d)", showTimer, timerColor, timerScale, timerX, timerY);
    }

    /** A key press as the window's key callback hands it on, then a frame. */
    static List<Text> press(int key) {
        minecraft.keyPressed(key);
        return minecraft.runFrame();
    }

    /** A left click on the drawn label, as the window's mouse callback hands it on, then a frame. */
    static List<Text> click(String label) {
        Text text = find(minecraft.runFrame(), label);
        minecraft.gui.screen().mouseClicked(text.x() + 1, text.y() + 1);
        return minecraft.runFrame();
    }

    static Text find(List<Text> frame, String string) {
        return frame.stream().filter(text -> text.string().equals(string)).findFirst().orElseGet(() -> fail(string + " not in " + frame));
    }
}
