// Stand-in for Minecraft's GUI drawing: prints each text it is asked to draw.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class GuiGraphicsExtractor {
    public void centeredText(Font font, Component text, int x, int y, int color) {
        System.out.printf("Text \"%s\" centered at %d,%d color %08X%n", text.getString(), x, y, color);
    }
}
