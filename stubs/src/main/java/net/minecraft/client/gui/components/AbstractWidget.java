// Stand-in for Minecraft's widget base.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    protected Component message;
    protected int x;
    protected int y;
    protected int width;
    protected int height;

    public abstract void onClick();

    /**
     * Ignores the active and visible flags, which Minecraft also checks.
     */
    public boolean isMouseOver(int mouseX, int mouseY) {
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    protected String label() { return message.getString(); }

    @Override
    public String toString() {
        return String.format("%s \"%s\" at %d,%d", getClass().getSimpleName(), label(), x, y);
    }
}
