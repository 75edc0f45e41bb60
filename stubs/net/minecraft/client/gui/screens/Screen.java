// Stand-in for Minecraft 26.2's client: a screen of widgets over the game.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component title;
    public int width;
    public int height;
    protected Font font;
    protected Minecraft minecraft;
    private final List<AbstractWidget> widgets = new ArrayList<>();

    protected Screen(Component title) {
        this.title = title;
    }

    public void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        widgets.clear();
        init();
    }

    protected void init() {
    }

    protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
        widgets.add(widget);
        return widget;
    }

    /**
     * Draws only the widgets, whereas Minecraft's screen also draws its background first.
     */
    public void extractRenderState(GuiGraphicsExtractor context, int mouseX, int mouseY, float delta) {
        for (AbstractWidget widget : widgets) widget.extractRenderState(context, font);
    }

    public void mouseClicked(double mouseX, double mouseY) {
        widgets.stream().filter(widget -> widget.isMouseOver(mouseX, mouseY)).findFirst().ifPresent(widget -> widget.onClick(mouseX));
    }

    public void onClose() {
        minecraft.gui.setScreen(null);
    }
}
