// Stand-in for Fabric API: the HUD elements that the client draws every frame.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

public final class HudElementRegistry {
    private static final List<HudElement> ELEMENTS = new ArrayList<>();

    public interface HudElement {
        void extractRenderState(GuiGraphicsExtractor context, DeltaTracker tickCounter);
    }

    /**
     * Ignores the id, which Fabric uses to key elements for replacing or removing them.
     */
    public static void addLast(Identifier id, HudElement element) {
        ELEMENTS.add(element);
    }

    public static void extractAll(GuiGraphicsExtractor context, DeltaTracker tickCounter) {
        for (HudElement element : ELEMENTS) element.extractRenderState(context, tickCounter);
    }
}
