// Stand-in for Minecraft's key mapping.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.resources.Identifier;

public class KeyMapping {
    final int code;
    private int clicks;

    /**
     * Name and category are dropped here, unlike in Minecraft.
     */
    public KeyMapping(String name, InputConstants.Type type, int code, Category category) { this.code = code; }

    void click() { clicks++; }

    public boolean consumeClick() { return clicks > 0 && clicks-- > 0; }

    public record Category(Identifier id) {
        public static Category register(Identifier id) { return new Category(id); }
    }
}
