/*
 * Shows a translated system toast telling the player that a restart is needed.
 */
package net.evmevio.config.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.toasts.SystemToast;
import net.minecraft.network.chat.Component;

public class NotificationOverlay {

    public static void showRestartToast() {
        Minecraft mc = Minecraft.getInstance();
        // Returns quietly when the client or its toast manager isn't available yet, so callers
        // need not check.
        if (mc == null || mc.getToasts() == null)
            return;

        SystemToast.add(
                mc.getToasts(),
                SystemToast.SystemToastId.PERIODIC_NOTIFICATION,
                Component.translatable("notification.physaeroconfig.restart_title"),
                Component.translatable("notification.physaeroconfig.restart_desc"));
    }
}
