// Stand-in for Minecraft's toast list: prints each toast as it is added.
package net.minecraft.client.gui.components.toasts;

import java.io.PrintStream;

public class ToastComponent {
    private final PrintStream out;

    public ToastComponent(PrintStream out) {
        this.out = out;
    }

    public void addToast(SystemToast toast) {
        out.println("[Toast] " + toast.title.getString() + ": " + toast.message.getString());
    }
}
