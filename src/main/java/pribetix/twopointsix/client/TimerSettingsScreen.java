/*
 * Builds the settings menu for the HUD timer: a stack of 200-pixel-wide widgets, 25 pixels apart
 * below a centred title, that change the static settings in PribeTix262Client at once. The colour
 * button steps through fixed ARGB values and the value 1, and the slider maps the scale
 * percentage. One button opens the position editor with this screen as its parent, so closing the
 * editor returns here. Closing the menu, by Done or otherwise through onClose, saves the
 * configuration and shows the parent screen.
 */
package pribetix.twopointsix.client;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class TimerSettingsScreen extends Screen {
    private final Screen parent;

    public TimerSettingsScreen(Screen parent) {
        super(Component.literal("Speedrun Timer Settings"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        int buttonWidth = 200;
        int buttonHeight = 20;
        int startX = this.width / 2 - buttonWidth / 2;
        int startY = this.height / 4 - 20;

        this.addRenderableWidget(Button.builder(Component.literal("Timer: " + (PribeTix262Client.showTimer ? "ON" : "OFF")), button -> {
            PribeTix262Client.showTimer = !PribeTix262Client.showTimer;
            button.setMessage(Component.literal("Timer: " + (PribeTix262Client.showTimer ? "ON" : "OFF")));
        }).bounds(startX, startY, buttonWidth, buttonHeight).build());

        this.addRenderableWidget(Button.builder(Component.literal("Color: " + getColorName()), button -> {
            // The cycle is green, white, red, blue, rainbow (1), then green again; any other
            // value, such as one loaded from a hand-edited file, becomes green on the next press.
            if (PribeTix262Client.timerColor == 0xFF00FF00) PribeTix262Client.timerColor = 0xFFFFFFFF;
            else if (PribeTix262Client.timerColor == 0xFFFFFFFF) PribeTix262Client.timerColor = 0xFFFF5555;
            else if (PribeTix262Client.timerColor == 0xFFFF5555) PribeTix262Client.timerColor = 0xFF5555FF;
            else if (PribeTix262Client.timerColor == 0xFF5555FF) PribeTix262Client.timerColor = 1;
            else PribeTix262Client.timerColor = 0xFF00FF00;
            button.setMessage(Component.literal("Color: " + getColorName()));
        }).bounds(startX, startY + 25, buttonWidth, buttonHeight).build());
        
        this.addRenderableWidget(Button.builder(Component.literal("Edit Position (Drag & Drop)"), button -> {
            this.minecraft.gui.setScreen(new TimerPositionScreen(this));
        }).bounds(startX, startY + 50, buttonWidth, buttonHeight).build());

        // Maps a scale of 10 to 500 percent onto the slider's 0 to 1 range: the default 100 sits
        // at 90 / 490, about 0.18.
        double initialSliderValue = (PribeTix262Client.timerScale - 10) / 490.0;
        this.addRenderableWidget(new AbstractSliderButton(startX, startY + 75, buttonWidth, buttonHeight, Component.literal("Scale: " + PribeTix262Client.timerScale + "%"), initialSliderValue) {
            @Override
            protected void updateMessage() {
                this.setMessage(Component.literal("Scale: " + PribeTix262Client.timerScale + "%"));
            }
            @Override
            protected void applyValue() {
                // Inverse of the mapping above, truncated to a whole percent; a slider value of
                // 0.5 gives 10 + 245 = 255.
                PribeTix262Client.timerScale = (int) (10 + (this.value * 490));
            }
        });

        this.addRenderableWidget(Button.builder(Component.literal("Done"), button -> {
            this.onClose();
        }).bounds(startX, startY + 110, buttonWidth, buttonHeight).build());
    }

    @Override
    public void onClose() {
        // When opened from the key binding the parent is null, and that null is passed on to
        // setScreen.
        PribeTix262Client.saveConfig();
        if (this.minecraft != null) {
            this.minecraft.gui.setScreen(this.parent);
        }
    }

    private String getColorName() {
        if (PribeTix262Client.timerColor == 0xFF00FF00) return "Green";
        if (PribeTix262Client.timerColor == 0xFFFFFFFF) return "White";
        if (PribeTix262Client.timerColor == 0xFFFF5555) return "Red";
        if (PribeTix262Client.timerColor == 0xFF5555FF) return "Blue";
        // Every value outside the four fixed colours gets this label, while getRenderColor cycles
        // only for 1 and otherwise draws the value as given.
        return "RGB Rainbow";
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor context, int mouseX, int mouseY, float delta) {
        super.extractRenderState(context, mouseX, mouseY, delta);
        String titleStr = this.title.getString();
        int titleX = this.width / 2 - this.font.width(titleStr) / 2;
        context.text(this.font, titleStr, titleX, 20, 0xFFFFFFFF, true);
    }
}
