// Stand-in for Minecraft's GUI drawing, as printed text.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class GuiGraphicsExtractor {
    public void centeredText(Font font, Component text, int x, int y, int color) {
        System.out.printf("Text \"%s\" centered at %d,%d%n", text.getString(), x, y);
    }
}
