package com.brirenex.armorhider.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;

/**
 * The keybinding that opens the configuration menu.
 */
public final class KeyBindings {
    // A category groups this mod's controls together in the Controls screen.
    public static final KeyMapping.Category CATEGORY = KeyMapping.Category.register(
            Identifier.fromNamespaceAndPath("armorhider", "controls"));

    /**
     * The default key is a raw GLFW key code, 48 for the 0 key. The translation key names the
     * binding in the Controls screen, where players can rebind it.
     */
    public static final KeyMapping OPEN_MENU = new KeyMapping(
            "key.armorhider.open_menu",
            InputConstants.Type.KEYBOARD,
            48,
            CATEGORY);

    private KeyBindings() {}
}
