// Stand-in for Minecraft's Font: the text view needs no glyphs.
package net.minecraft.client.gui;

public class Font {
}
