/*
 * Defines the client settings as one Forge config spec: a hide scope, plus one toggle per armor
 * slot and one for the elytra. A static block builds the spec and the holder instance together, so
 * the value handles in CONFIG are bound to SPEC. ArmorVisibility reads and writes those handles
 * and saves through SPEC.
 */
package com.brirenex.armorhider.client;

import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

/** Client-only config. */
public class ArmorHiderClientConfig {
    public static final ForgeConfigSpec SPEC;
    public static final ArmorHiderClientConfig CONFIG;

    static {
        // configure calls the private constructor with the builder and returns that instance
        // paired with the finished spec. Both finals are assigned here, before any other code can
        // reach them.
        final Pair<ArmorHiderClientConfig, ForgeConfigSpec> pair =
                new ForgeConfigSpec.Builder().configure(ArmorHiderClientConfig::new);
        CONFIG = pair.getLeft();
        SPEC = pair.getRight();
    }

    public final ForgeConfigSpec.EnumValue<HideScope> scope;
    public final ForgeConfigSpec.BooleanValue hideHelmet;
    public final ForgeConfigSpec.BooleanValue hideChestplate;
    public final ForgeConfigSpec.BooleanValue hideLeggings;
    public final ForgeConfigSpec.BooleanValue hideBoots;
    public final ForgeConfigSpec.BooleanValue hideElytra;

    private ArmorHiderClientConfig(ForgeConfigSpec.Builder builder) {
        // push and pop wrap every key in an armor_hider section, so the stored path is
        // armor_hider.scope, armor_hider.hideHelmet and so on.
        builder.push("armor_hider");
        // These defaults match the initial field values in ArmorVisibility: helmet hidden on all
        // players, everything else shown. Changing one side without the other makes queries before
        // the first refresh disagree with a fresh config.
        scope = builder
                .comment("Who to hide the selected armor pieces on: OFF, SELF_ONLY, or ALL_PLAYERS")
                .defineEnum("scope", HideScope.ALL_PLAYERS);
        hideHelmet = builder.comment("Hide the helmet slot").define("hideHelmet", true);
        hideChestplate = builder.comment("Hide the chestplate slot").define("hideChestplate", false);
        hideLeggings = builder.comment("Hide the leggings slot").define("hideLeggings", false);
        hideBoots = builder.comment("Hide the boots slot").define("hideBoots", false);
        hideElytra = builder.comment("Hide the elytra").define("hideElytra", false);
        builder.pop();
    }
}
