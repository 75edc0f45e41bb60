/*
 * Keeps a speedrun stopwatch on the client and draws it on the HUD, with its look set by static
 * fields that the two settings screens also read and write. Three key bindings are registered at
 * start-up and polled at the end of each client tick to open the settings, start or pause, and
 * reset. The HUD callback then works out the shown time from the same state every frame.
 * loadConfig runs first so the saved colour, scale, position and visibility apply from the first
 * frame, and saveConfig writes them back as JSON in the loader's config directory.
 */
package pribetix.twopointsix.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.mojang.blaze3d.platform.InputConstants;

import java.awt.Color;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;

import org.lwjgl.glfw.GLFW;

public class PribeTix262Client implements ClientModInitializer {
    /**
     * Shared with both settings screens, which change these values directly; timerScale is a
     * percentage and timerX, timerY are unscaled screen pixels for the text's top-left corner.
     */
    public static boolean showTimer = true;
    public static int timerColor = 0xFF00FF00;
    public static int timerScale = 100;
    public static int timerX = 10;
    public static int timerY = 10;

    /**
     * Stopwatch state used only by the tick and HUD callbacks: startTime is read while running,
     * elapsedMillis while paused.
     */
    private boolean isRunning = false;
    private long startTime = 0L;
    private long elapsedMillis = 0L;

    private static KeyMapping startStopKey;
    private static KeyMapping resetKey;
    private static KeyMapping uiKey;

    @Override
    public void onInitializeClient() {
        loadConfig();

        KeyMapping.Category speedrunCategory = KeyMapping.Category.register(Identifier.fromNamespaceAndPath("pribetix", "general"));

        startStopKey = KeyMappingHelper.registerKeyMapping(new KeyMapping("key.timer_mod_26_2.start_stop", InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_O, speedrunCategory));
        resetKey = KeyMappingHelper.registerKeyMapping(new KeyMapping("key.timer_mod_26_2.reset", InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_P, speedrunCategory));
        uiKey = KeyMappingHelper.registerKeyMapping(new KeyMapping("key.timer_mod_26_2.ui", InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_U, speedrunCategory));

        ClientTickEvents.END_CLIENT_TICK.register((Minecraft minecraft) -> {
            while (uiKey.consumeClick()) {
                minecraft.gui.setScreen(new TimerSettingsScreen(null));
            }
            // Resuming backdates startTime by the time already counted, so a run paused at 5000 ms
            // carries on from 5000 rather than from zero.
            while (startStopKey.consumeClick()) {
                if (isRunning) {
                    isRunning = false;
                    elapsedMillis = System.currentTimeMillis() - startTime;
                } else {
                    isRunning = true;
                    startTime = System.currentTimeMillis() - elapsedMillis;
                }
            }
            // Handled after start/stop, so pressing both keys in the same tick leaves the timer
            // stopped at zero.
            while (resetKey.consumeClick()) {
                isRunning = false;
                elapsedMillis = 0L;
            }
        });

        HudElementRegistry.addLast(Identifier.fromNamespaceAndPath("pribetix", "timer"), (context, tickCounter) -> {
            Minecraft minecraft = Minecraft.getInstance();
            if (!showTimer) return;

            long displayTime = elapsedMillis;
            if (isRunning) displayTime = System.currentTimeMillis() - startTime;

            // Example: 3723456 ms gives 1 h, 2 min, 3 s and 456 ms, shown as 1:02:03.456; below an
            // hour the hour field is dropped, so 65432 ms shows as 01:05.432.
            long millis = displayTime % 1000;
            long seconds = (displayTime / 1000) % 60;
            long minutes = (displayTime / 60000) % 60;
            long hours = (displayTime / 3600000);

            String timeText = hours > 0
                ? String.format("%d:%02d:%02d.%03d", hours, minutes, seconds, millis)
                : String.format("%02d:%02d.%03d", minutes, seconds, millis);

            float scale = timerScale / 100.0f;

            context.pose().pushMatrix();
            context.pose().scale(scale, scale);

            // The pose is scaled, so dividing the position by the scale puts the text at timerX,
            // timerY on screen; at 200% a timerX of 10 is drawn at 5, which the scale doubles back
            // to 10.
            int scaledX = (int) (timerX / scale);
            int scaledY = (int) (timerY / scale);

            context.text(minecraft.font, timeText, scaledX, scaledY, getRenderColor(), true);

            context.pose().popMatrix();
        });
    }

    public static int getRenderColor() {
        // A colour value of 1 selects the cycling rainbow colour
        if (timerColor == 1) {
            // The hue goes once around the colour wheel every four seconds at full saturation and
            // brightness; 1000 ms into a cycle gives hue 0.25.
            float hue = (System.currentTimeMillis() % 4000) / 4000.0f;
            return Color.HSBtoRGB(hue, 1.0f, 1.0f);
        }
        return timerColor;
    }

    public static void saveConfig() {
        try {
            JsonObject json = new JsonObject();
            json.addProperty("showTimer", showTimer);
            json.addProperty("timerColor", timerColor);
            json.addProperty("timerScale", timerScale);
            json.addProperty("timerX", timerX);
            json.addProperty("timerY", timerY);
            
            Path configPath = FabricLoader.getInstance().getConfigDir().resolve("timer_mod_26_2.json");
            Files.writeString(configPath, new GsonBuilder().setPrettyPrinting().create().toJson(json));
        } catch (Exception _e) {}
    }

    public static void loadConfig() {
        try {
            Path configPath = FabricLoader.getInstance().getConfigDir().resolve("timer_mod_26_2.json");
            // With no file, every setting keeps its current value; a key missing from the file
            // likewise leaves its field as it is.
            if (Files.exists(configPath)) {
                String content = Files.readString(configPath);
                JsonObject json = new Gson().fromJson(content, JsonObject.class);
                if (json.has("showTimer")) showTimer = json.get("showTimer").getAsBoolean();
                if (json.has("timerColor")) timerColor = json.get("timerColor").getAsInt();
                if (json.has("timerScale")) timerScale = json.get("timerScale").getAsInt();
                if (json.has("timerX")) timerX = json.get("timerX").getAsInt();
                if (json.has("timerY")) timerY = json.get("timerY").getAsInt();
            }
        } catch (Exception _e) {}
    }
}
