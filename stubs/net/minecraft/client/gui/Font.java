// Stand-in for Minecraft 26.2's client: a font whose characters are all 6 pixels wide.
package net.minecraft.client.gui;

public class Font {
    public final int lineHeight = 9;

    public int width(String text) {
        return text.length() * 6;
    }
}
