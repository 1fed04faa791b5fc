// Stand-in for Minecraft's checkbox, its own builder.
package net.minecraft.client.gui.components;

import java.util.function.BiConsumer;
import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class Checkbox extends AbstractWidget {
    private boolean selected;
    private BiConsumer<Checkbox, Boolean> onValueChange;

    private Checkbox(Component message, Font font) {
        this.message = message;
        this.width = 17 + 4 + font.width(message);
        this.height = 17;
    }

    public static Checkbox builder(Component message, Font font) { return new Checkbox(message, font); }
    public Checkbox pos(int x, int y) { this.x = x; this.y = y; return this; }
    public Checkbox selected(boolean selected) { this.selected = selected; return this; }
    public Checkbox onValueChange(BiConsumer<Checkbox, Boolean> onValueChange) { this.onValueChange = onValueChange; return this; }
    public Checkbox build() { return this; }
    @Override protected String label() { return (selected ? "[x] " : "[ ] ") + super.label(); }

    @Override
    public void onClick() {
        selected = !selected;
        // Without onValueChange this throws; Minecraft's builder defaults to a listener that does
        // nothing.
        onValueChange.accept(this, selected);
    }
}
