// Stand-in for Minecraft 26.2's client: owns an 854x480 GLFW window (no OpenGL), takes its input and runs each frame.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;

import static org.lwjgl.glfw.GLFW.*;

public class Minecraft {
    private static Minecraft instance;
    public final Gui gui = new Gui(this);
    public final Font font = new Font();
    private final Window window;

    public Minecraft() {
        if (!glfwInit()) throw new IllegalStateException("GLFW could not start: no X display?");
        glfwWindowHint(GLFW_CLIENT_API, GLFW_NO_API);
        window = new Window(glfwCreateWindow(854, 480, "Minecraft 26.2", 0L, 0L), 854, 480);
        glfwSetKeyCallback(window.handle(), (handle, key, scancode, action, mods) -> {
            if (action == GLFW_PRESS) keyPressed(key);
        });
        glfwSetMouseButtonCallback(window.handle(), (handle, button, action, mods) -> {
            double[] x = new double[1], y = new double[1];
            glfwGetCursorPos(handle, x, y);
            if (button == GLFW_MOUSE_BUTTON_LEFT && action == GLFW_PRESS && gui.screen() != null) gui.screen().mouseClicked(x[0], y[0]);
        });
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public Window getWindow() {
        return window;
    }

    /** With no screen open a key queues a press on its key mappings; with one open, Escape closes it. */
    public void keyPressed(int key) {
        if (gui.screen() == null) KeyMapping.click(key);
        else if (key == GLFW_KEY_ESCAPE) gui.screen().onClose();
    }

    /** One frame: polls input, ends the tick, then draws the HUD and the open screen. */
    public List<GuiGraphicsExtractor.Text> runFrame() {
        glfwPollEvents();
        ClientTickEvents.END_CLIENT_TICK.invoke(this);
        GuiGraphicsExtractor context = new GuiGraphicsExtractor();
        HudElementRegistry.extractAll(context, new DeltaTracker());
        if (gui.screen() != null) {
            double[] x = new double[1], y = new double[1];
            glfwGetCursorPos(window.handle(), x, y);
            gui.screen().extractRenderState(context, (int) x[0], (int) y[0], 0.0f);
        }
        return context.texts();
    }
}
