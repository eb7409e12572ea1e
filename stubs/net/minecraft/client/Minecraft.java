// Stand-in for the Minecraft client: holds the current screen, the toasts and the game's event bus.
package net.minecraft.client;

import java.io.PrintStream;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.toasts.ToastComponent;
import net.minecraft.client.gui.screens.Screen;
import net.neoforged.bus.api.EventBus;
import net.neoforged.neoforge.client.event.ScreenEvent;

public class Minecraft {
    private static Minecraft instance;

    public final EventBus eventBus = new EventBus();
    public final Font font = new Font();
    public Screen screen;
    private final ToastComponent toasts;

    public Minecraft(PrintStream out) {
        this.toasts = new ToastComponent(out);
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public ToastComponent getToasts() {
        return toasts;
    }

    /** Posts ScreenEvent.Opening and shows the screen that the event ends with. */
    public void setScreen(Screen screen) {
        this.screen = eventBus.post(new ScreenEvent.Opening(screen)).getNewScreen();
        this.screen.init(this, 320, 240);
    }
}
