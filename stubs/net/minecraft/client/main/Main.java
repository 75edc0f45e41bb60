// Stand-in for Minecraft 26.2's client start: opens the window, loads the client mods and runs frames.
package net.minecraft.client.main;

import java.util.stream.Collectors;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;

import org.lwjgl.glfw.GLFW;

public final class Main {
    /** About 20 frames a second until the window closes, printing each frame's texts when they change. */
    public static void main(String[] args) throws Exception {
        Minecraft minecraft = start();
        String printed = null;
        while (!GLFW.glfwWindowShouldClose(minecraft.getWindow().handle())) {
            String frame = minecraft.runFrame().stream().map(String::valueOf).collect(Collectors.joining(" | ", "frame: ", ""));
            if (!frame.equals(printed)) System.out.println(frame);
            printed = frame;
            Thread.sleep(50);
        }
    }

    public static Minecraft start() throws Exception {
        Minecraft minecraft = new Minecraft();
        for (ClientModInitializer mod : FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)) {
            mod.onInitializeClient();
        }
        return minecraft;
    }
}
