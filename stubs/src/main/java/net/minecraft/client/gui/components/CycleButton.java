// Stand-in for Minecraft's cycle button, its own builder.
package net.minecraft.client.gui.components;

import java.util.Arrays;
import java.util.function.BiConsumer;
import java.util.function.Function;
import net.minecraft.network.chat.Component;

public class CycleButton<T> extends AbstractWidget {
    private final Function<T, Component> valueName;
    private T value;
    private T[] values;
    private BiConsumer<CycleButton<T>, T> onValueChange;

    private CycleButton(Function<T, Component> valueName, T value) {
        this.valueName = valueName;
        this.value = value;
    }

    public static <T> CycleButton<T> builder(Function<T, Component> valueName, T value) { return new CycleButton<>(valueName, value); }
    @SafeVarargs public final CycleButton<T> withValues(T... values) { this.values = values; return this; }
    @Override protected String label() { return super.label() + ": " + valueName.apply(value).getString(); }

    public CycleButton<T> create(int x, int y, int width, int height, Component caption, BiConsumer<CycleButton<T>, T> onValueChange) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = caption;
        this.onValueChange = onValueChange;
        return this;
    }

    @Override
    public void onClick() {
        // Always steps forward here; Minecraft steps backward while Shift is held.
        value = values[(Arrays.asList(values).indexOf(value) + 1) % values.length];
        onValueChange.accept(this, value);
    }
}
