// Stand-in for YACL's OptionDescription: the text shown beside an option.
package dev.isxander.yacl3.api;

import net.minecraft.network.chat.Component;

public class OptionDescription {
    private final Component[] text;

    private OptionDescription(Component[] text) {
        this.text = text;
    }

    public static OptionDescription of(Component... text) {
        return new OptionDescription(text);
    }
}
