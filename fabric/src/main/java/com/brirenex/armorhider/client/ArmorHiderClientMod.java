/*
 * Client entry point that loads ArmorHiderConfig, registers the menu key, then checks that key at
 * the end of each client tick to open ArmorHiderScreen.
 */
package com.brirenex.armorhider.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;

public class ArmorHiderClientMod implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        ArmorHiderConfig.load();
        KeyMappingHelper.registerKeyMapping(KeyBindings.OPEN_MENU);

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Draining every queued click stops presses from carrying into later ticks; presses
            // made while a screen is open or no player exists are dropped, not deferred.
            while (KeyBindings.OPEN_MENU.consumeClick()) {
                if (client.screen == null && client.player != null) {
                    client.setScreen(new ArmorHiderScreen());
                }
            }

        });
    }
}
