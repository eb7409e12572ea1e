// Stand-in for NeoForge's ScreenEvent: only Opening, posted before a screen is shown.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.gui.screens.Screen;

public class ScreenEvent {
    /**
     * Unlike NeoForge's Opening event, this one cannot be cancelled.
     */
    public static class Opening {
        private final Screen screen;
        private Screen newScreen;

        public Opening(Screen screen) {
            this.screen = screen;
            this.newScreen = screen;
        }

        public Screen getScreen() {
            return screen;
        }

        public Screen getNewScreen() {
            return newScreen;
        }

        public void setNewScreen(Screen newScreen) {
            this.newScreen = newScreen;
        }
    }
}
