/*
 * Lets the user drag the HUD timer to a new spot by holding the left mouse button, writing the
 * shared position fields every frame and saving the configuration on release and on close. The
 * left button is polled through GLFW each frame, and wasMouseDown turns that reading into press
 * and release edges. A sample "00:00.000" is drawn at the current position so the move shows while
 * dragging.
 */
package pribetix.twopointsix.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.lwjgl.glfw.GLFW;

public class TimerPositionScreen extends Screen {
    private final Screen parent;
    private boolean wasMouseDown = false;
    private int offsetX = 0;
    private int offsetY = 0;

    public TimerPositionScreen(Screen parent) {
        super(Component.literal("Edit Timer Position"));
        this.parent = parent;
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor context, int mouseX, int mouseY, float delta) {
        super.extractRenderState(context, mouseX, mouseY, delta);
        String prompt = "Click and drag to move the timer! Press ESC when done.";
        int promptX = this.width / 2 - this.font.width(prompt) / 2;
        context.text(this.font, prompt, promptX, 20, 0xFFFFFFFF, true);

        boolean isMouseDown = GLFW.glfwGetMouseButton(Minecraft.getInstance().getWindow().handle(), GLFW.GLFW_MOUSE_BUTTON_LEFT) == GLFW.GLFW_PRESS;
        float scale = PribeTix262Client.timerScale / 100.0f;
        // Hit box for grabbing, sized from the sample text at the current scale, so it matches
        // times under an hour.
        int textWidth = (int) (this.font.width("00:00.000") * scale);
        int textHeight = (int) (this.font.lineHeight * scale);

        // On a new press inside the box, the grab offset is kept: with the timer at (10, 10) and a
        // click at (15, 12) the offset is (5, 2), and dragging to (100, 50) moves the timer to
        // (95, 48). A press anywhere else centres the box on the cursor.
        if (isMouseDown && !this.wasMouseDown) {
            if (mouseX >= PribeTix262Client.timerX && mouseX <= PribeTix262Client.timerX + textWidth &&
                mouseY >= PribeTix262Client.timerY && mouseY <= PribeTix262Client.timerY + textHeight) {
                this.offsetX = mouseX - PribeTix262Client.timerX;
                this.offsetY = mouseY - PribeTix262Client.timerY;
            } else {
                this.offsetX = textWidth / 2;
                this.offsetY = textHeight / 2;
            }
        }
        if (isMouseDown) {
            PribeTix262Client.timerX = mouseX - this.offsetX;
            PribeTix262Client.timerY = mouseY - this.offsetY;
        }
        // Saved once per release rather than on every frame of the drag.
        if (!isMouseDown && this.wasMouseDown) {
            PribeTix262Client.saveConfig();
        }
        this.wasMouseDown = isMouseDown;

        context.pose().pushMatrix();
        context.pose().scale(scale, scale);
        context.text(this.font, "00:00.000", (int) (PribeTix262Client.timerX / scale), (int) (PribeTix262Client.timerY / scale), PribeTix262Client.getRenderColor(), true);
        context.pose().popMatrix();
    }

    @Override
    public void onClose() {
        PribeTix262Client.saveConfig();
        if (this.minecraft != null) {
            this.minecraft.gui.setScreen(this.parent);
        }
    }
}
