// Stand-in for Minecraft 26.2's client: a button that runs its action when clicked.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    private final OnPress onPress;

    public interface OnPress {
        void onPress(Button button);
    }

    public record Builder(Component message, OnPress onPress, int x, int y, int width, int height) {
        public Builder bounds(int x, int y, int width, int height) {
            return new Builder(message, onPress, x, y, width, height);
        }

        public Button build() {
            return new Button(this);
        }
    }

    private Button(Builder builder) {
        super(builder.x, builder.y, builder.width, builder.height, builder.message);
        this.onPress = builder.onPress;
    }

    /**
     * The builder starts at zero size here, while Minecraft's builder defaults to 150 by 20.
     */
    public static Builder builder(Component message, OnPress onPress) {
        return new Builder(message, onPress, 0, 0, 0, 0);
    }

    @Override
    public void onClick(double mouseX) {
        onPress.onPress(this);
    }
}
