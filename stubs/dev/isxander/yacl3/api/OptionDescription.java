// Stand-in for YACL's OptionDescription: the text view shows no descriptions, so it keeps none.
package dev.isxander.yacl3.api;

import net.minecraft.network.chat.Component;

public class OptionDescription {
    public static OptionDescription of(Component... text) {
        return new OptionDescription();
    }
}
