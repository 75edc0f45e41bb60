// Stand-in for Minecraft 26.2's client renderer: records each text where it lands on screen.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class GuiGraphicsExtractor {
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);
    private final List<Text> texts = new ArrayList<>();

    public record Text(String string, int x, int y, float scale, int color) {
        @Override
        public String toString() {
            return String.format("\"%s\" at (%d, %d) scale %.2f #%08X", string, x, y, scale, color);
        }
    }

    public Matrix3x2fStack pose() {
        return pose;
    }

    /** As in the game, a colour with a zero alpha byte is not drawn. */
    public void text(Font font, String string, int x, int y, int color, boolean shadow) {
        if ((color >>> 24) == 0) return;
        Vector2f at = pose.transformPosition(x, y, new Vector2f());
        texts.add(new Text(string, Math.round(at.x), Math.round(at.y), pose.m00(), color));
    }

    public List<Text> texts() {
        return texts;
    }
}
