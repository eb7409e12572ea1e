// Stand-in for Minecraft's Component: text, literal or looked up by key in the loaded language.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

public interface Component {
    String getString();

    static MutableComponent literal(String text) {
        return new MutableComponent(() -> text);
    }

    static MutableComponent translatable(String key) {
        return new MutableComponent(() -> Language.get(key));
    }
}
