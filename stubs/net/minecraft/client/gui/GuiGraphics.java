// Stand-in for Minecraft's GuiGraphics: keeps what a screen draws as lines of text, top to bottom.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    private final Map<Integer, List<String>> rows = new TreeMap<>();

    public void drawCenteredString(Font font, Component text, int x, int y, int color) {
        drawText(text.getString(), y);
    }

    public void drawText(String text, int y) {
        rows.computeIfAbsent(y, row -> new ArrayList<>()).add(text);
    }

    public String toText() {
        StringBuilder text = new StringBuilder();
        rows.values().forEach(row -> row.forEach(line -> text.append(line).append('\n')));
        return text.toString();
    }
}
