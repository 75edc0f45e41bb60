// Stand-in for Minecraft 26.2's client: a labelled box on a screen that takes clicks.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    protected final int x;
    protected final int y;
    protected final int width;
    protected final int height;
    private Component message;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void setMessage(Component message) {
        this.message = message;
    }

    /**
     * Has no visible or active check, unlike Minecraft's widget, which ignores hidden or inactive
     * ones.
     */
    public boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    public abstract void onClick(double mouseX);

    /** Draws the label centred in the box. */
    public void extractRenderState(GuiGraphicsExtractor context, Font font) {
        String label = message.getString();
        context.text(font, label, x + (width - font.width(label)) / 2, y + (height - font.lineHeight) / 2, 0xFFFFFFFF, true);
    }
}
