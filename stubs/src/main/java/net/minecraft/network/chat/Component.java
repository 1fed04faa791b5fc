// Stand-in for Minecraft's text component and language.
package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;

public class Component {
    public static final Map<String, String> LANGUAGE = new HashMap<>();
    private final String key;

    Component(String key) { this.key = key; }

    public static MutableComponent translatable(String key) { return new MutableComponent(key); }

    public String getString() { return LANGUAGE.getOrDefault(key, key); }
}
