/*
 * On the client only, the constructor registers the client config spec and listens on the mod bus
 * for both config loading and reloading. Each matching event copies the stored values into
 * ArmorVisibility's fields, so rendering reads plain fields instead of the config.
 */
package com.brirenex.armorhider;

import com.brirenex.armorhider.client.ArmorHiderClientConfig;
import com.brirenex.armorhider.client.ArmorVisibility;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

/**
 * Entry point. Registers the client-side config on the client and refreshes the
 * in-memory flags whenever that config loads or reloads.
 */
@Mod(ArmorHiderMod.MODID)
public class ArmorHiderMod {
    public static final String MODID = "armorhider";

    public ArmorHiderMod(FMLJavaModLoadingContext context) {
        // On a dedicated server nothing is registered, so refresh is never called there.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            context.registerConfig(ModConfig.Type.CLIENT, ArmorHiderClientConfig.SPEC);
            ModConfigEvent.Loading.getBus(context.getModBusGroup()).addListener(this::onConfigChanged);
            ModConfigEvent.Reloading.getBus(context.getModBusGroup()).addListener(this::onConfigChanged);
        }
    }

    private void onConfigChanged(ModConfigEvent event) {
        // Both events can carry other configs from the same bus group. The identity check against
        // SPEC makes refresh run only when this spec's values are ready to read.
        if (event.getConfig().getSpec() == ArmorHiderClientConfig.SPEC) {
            ArmorVisibility.refresh();
        }
    }
}
