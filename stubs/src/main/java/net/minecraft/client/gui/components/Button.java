// Stand-in for Minecraft's button, its own builder.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;
import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    private final Consumer<Button> onPress;

    private Button(Component message, Consumer<Button> onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    /**
     * Unsized buttons stay 0 by 0 here, not Minecraft's 150 by 20.
     */
    public static Button builder(Component message, Consumer<Button> onPress) { return new Button(message, onPress); }
    public Button pos(int x, int y) { this.x = x; this.y = y; return this; }
    public Button size(int width, int height) { this.width = width; this.height = height; return this; }
    public Button build() { return this; }
    @Override public void onClick() { onPress.accept(this); }
}
