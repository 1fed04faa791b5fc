/*
 * Keeps a volatile copy of the hide settings that render code reads on every query, and writes
 * each change through to the config. refresh pulls all values from the config. Each setter updates
 * its own field, then the config value, then saves. shouldHide and shouldHideElytra combine the
 * scope with the matching flag for one render state.
 */
package com.brirenex.armorhider.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.world.entity.EquipmentSlot;

/**
 * Holds the current hide flags and answers per-slot queries.
 * Backed by {@link ArmorHiderClientConfig} for persistence; the setters update both
 * the in-memory flags and the config, which is saved right away.
 */
public final class ArmorVisibility {
    /**
     * Initial values mirror the config defaults, so queries made before the first refresh answer
     * as a fresh config would.
     */
    private static volatile HideScope scope = HideScope.ALL_PLAYERS;
    private static volatile boolean hideHelmet = true;
    private static volatile boolean hideChestplate = false;
    private static volatile boolean hideLeggings = false;
    private static volatile boolean hideBoots = false;
    private static volatile boolean hideElytra = false;

    private ArmorVisibility() {}

    /** Re-read the in-memory flags from the config. Called when the config loads or reloads. */
    public static void refresh() {
        // Fields are written one at a time without a lock, so a reader on another thread can see
        // some new values alongside some old ones until refresh returns.
        scope = ArmorHiderClientConfig.CONFIG.scope.get();
        hideHelmet = ArmorHiderClientConfig.CONFIG.hideHelmet.get();
        hideChestplate = ArmorHiderClientConfig.CONFIG.hideChestplate.get();
        hideLeggings = ArmorHiderClientConfig.CONFIG.hideLeggings.get();
        hideBoots = ArmorHiderClientConfig.CONFIG.hideBoots.get();
        hideElytra = ArmorHiderClientConfig.CONFIG.hideElytra.get();
    }

    public static HideScope getScope() {
        return scope;
    }

    public static boolean isHelmetHidden() {
        return hideHelmet;
    }

    public static boolean isChestplateHidden() {
        return hideChestplate;
    }

    public static boolean isLeggingsHidden() {
        return hideLeggings;
    }

    public static boolean isBootsHidden() {
        return hideBoots;
    }

    public static boolean isElytraHidden() {
        return hideElytra;
    }

    /**
     * The field changes before the config does, so queries see the new value even while the save
     * is running. save persists the whole spec's file, not just this key.
     */
    public static void setScope(HideScope newScope) {
        scope = newScope;
        ArmorHiderClientConfig.CONFIG.scope.set(newScope);
        ArmorHiderClientConfig.SPEC.save();
    }

    public static void setHelmetHidden(boolean value) {
        hideHelmet = value;
        ArmorHiderClientConfig.CONFIG.hideHelmet.set(value);
        ArmorHiderClientConfig.SPEC.save();
    }

    public static void setChestplateHidden(boolean value) {
        hideChestplate = value;
        ArmorHiderClientConfig.CONFIG.hideChestplate.set(value);
        ArmorHiderClientConfig.SPEC.save();
    }

    public static void setLeggingsHidden(boolean value) {
        hideLeggings = value;
        ArmorHiderClientConfig.CONFIG.hideLeggings.set(value);
        ArmorHiderClientConfig.SPEC.save();
    }

    public static void setBootsHidden(boolean value) {
        hideBoots = value;
        ArmorHiderClientConfig.CONFIG.hideBoots.set(value);
        ArmorHiderClientConfig.SPEC.save();
    }

    public static void setElytraHidden(boolean value) {
        hideElytra = value;
        ArmorHiderClientConfig.CONFIG.hideElytra.set(value);
        ArmorHiderClientConfig.SPEC.save();
    }

    /**
     * Returns false when scope is OFF or applies rejects the state; otherwise the slot selects its
     * flag. Example: scope SELF_ONLY, slot HEAD, another player's state gives applies false, so
     * the helmet is drawn even with hideHelmet true.
     */
    public static boolean shouldHide(HumanoidRenderState state, EquipmentSlot slot) {
        if (scope == HideScope.OFF || !applies(state)) return false;
        return switch (slot) {
            case HEAD -> hideHelmet;
            case CHEST -> hideChestplate;
            case LEGS -> hideLeggings;
            case FEET -> hideBoots;
            // Any other slot, such as the hands, is never hidden.
            default -> false;
        };
    }

    public static boolean shouldHideElytra(HumanoidRenderState state) {
        // The elytra uses its own flag, independent of the chest slot, so hiding the chestplate
        // leaves the elytra drawn and the reverse.
        return scope != HideScope.OFF && hideElytra && applies(state);
    }

    private static boolean applies(HumanoidRenderState state) {
        // Only an AvatarRenderState carries the entity id needed for the self check; any other
        // humanoid render state is never hidden.
        if (!(state instanceof AvatarRenderState avatar)) return false;
        LocalPlayer localPlayer = Minecraft.getInstance().player;
        // With no local player, such as before joining a world, isSelf is false, so SELF_ONLY
        // hides nothing while ALL_PLAYERS still applies. The match is by entity id: a state with
        // id 42 counts as self when the local player's id is 42.
        boolean isSelf = localPlayer != null && avatar.id == localPlayer.getId();
        return scope == HideScope.ALL_PLAYERS || (scope == HideScope.SELF_ONLY && isSelf);
    }
}
