// Stand-in for Minecraft's Button: a label, a place on the screen and what a press does.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button {
    public boolean active = true;
    private Component message;
    private final int y;
    private final OnPress onPress;

    private Button(Component message, int y, OnPress onPress) {
        this.message = message;
        this.y = y;
        this.onPress = onPress;
    }

    public static Builder builder(Component message, OnPress onPress) {
        return new Builder(message, onPress);
    }

    public Component getMessage() {
        return message;
    }

    public void setMessage(Component message) {
        this.message = message;
    }

    public int getY() {
        return y;
    }

    public void onPress() {
        onPress.onPress(this);
    }

    public interface OnPress {
        void onPress(Button button);
    }

    public static class Builder {
        private final Component message;
        private final OnPress onPress;
        private int y;

        private Builder(Component message, OnPress onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        /**
         * Only y is kept; x, width and height are ignored, unlike Minecraft, where they set the
         * button's position and size.
         */
        public Builder bounds(int x, int y, int width, int height) {
            this.y = y;
            return this;
        }

        public Button build() {
            return new Button(message, y, onPress);
        }
    }
}
