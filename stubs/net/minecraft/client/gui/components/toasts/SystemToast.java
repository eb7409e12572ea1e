// Stand-in for Minecraft's SystemToast: a title and a message.
package net.minecraft.client.gui.components.toasts;

import net.minecraft.network.chat.Component;

public class SystemToast {
    final Component title;
    final Component message;

    private SystemToast(Component title, Component message) {
        this.title = title;
        this.message = message;
    }

    /**
     * The id is ignored here, while Minecraft's toast keeps it.
     */
    public static void add(ToastComponent toasts, SystemToastId id, Component title, Component message) {
        toasts.addToast(new SystemToast(title, message));
    }

    public enum SystemToastId {
        PERIODIC_NOTIFICATION
    }
}
