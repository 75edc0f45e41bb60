// Stand-in for Minecraft 26.2's client: a key binding that queues presses.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.Identifier;

public class KeyMapping {
    private static final List<KeyMapping> REGISTERED = new ArrayList<>();
    private final int key;
    private int clicks;

    public record Category(Identifier id) {
        public static Category register(Identifier id) {
            return new Category(id);
        }
    }

    public KeyMapping(String name, InputConstants.Type type, int key, Category category) {
        this.key = key;
    }

    public static void register(KeyMapping keyMapping) {
        REGISTERED.add(keyMapping);
    }

    /** Queues a press on each registered mapping bound to this GLFW key. */
    public static void click(int key) {
        for (KeyMapping keyMapping : REGISTERED) if (keyMapping.key == key) keyMapping.clicks++;
    }

    public boolean consumeClick() {
        if (clicks == 0) return false;
        clicks--;
        return true;
    }
}
