package com.brirenex.armorhider.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.world.entity.EquipmentSlot;

/**
 * Exposes the client-side visibility choices stored in {@link ArmorHiderConfig} and answers the
 * question every layer mixin asks: should this state/slot render right now?
 *
 * <p>Which players a choice applies to lives in {@link HideScope}. Every decision here is
 * filtered through that before the per-slot flags are consulted.
 */
public final class ArmorVisibility {
    private ArmorVisibility() {}

    public static HideScope getScope() {
        return ArmorHiderConfig.scope;
    }

    public static boolean isHelmetHidden() {
        return ArmorHiderConfig.hideHelmet;
    }

    public static boolean isChestplateHidden() {
        return ArmorHiderConfig.hideChestplate;
    }

    public static boolean isLeggingsHidden() {
        return ArmorHiderConfig.hideLeggings;
    }

    public static boolean isBootsHidden() {
        return ArmorHiderConfig.hideBoots;
    }

    public static boolean isElytraHidden() {
        return ArmorHiderConfig.hideElytra;
    }

    /** Each setter persists immediately, so the menu needs no separate save step on close. */
    public static void setScope(HideScope scope) {
        ArmorHiderConfig.scope = scope;
        // If the write throws, the field above has already changed, so the in-memory value stays
        // set even though it was not saved.
        ArmorHiderConfig.save();
    }

    public static void setHelmetHidden(boolean hidden) {
        ArmorHiderConfig.hideHelmet = hidden;
        ArmorHiderConfig.save();
    }

    public static void setChestplateHidden(boolean hidden) {
        ArmorHiderConfig.hideChestplate = hidden;
        ArmorHiderConfig.save();
    }

    public static void setLeggingsHidden(boolean hidden) {
        ArmorHiderConfig.hideLeggings = hidden;
        ArmorHiderConfig.save();
    }

    public static void setBootsHidden(boolean hidden) {
        ArmorHiderConfig.hideBoots = hidden;
        ArmorHiderConfig.save();
    }

    public static void setElytraHidden(boolean hidden) {
        ArmorHiderConfig.hideElytra = hidden;
        ArmorHiderConfig.save();
    }

    /** Does the current scope apply to this player's state at all? */
    private static boolean applies(HumanoidRenderState state) {
        // Only AvatarRenderState can match here; any other HumanoidRenderState is never affected
        // by any setting.
        if (state instanceof AvatarRenderState avatarState) {
            LocalPlayer localPlayer = Minecraft.getInstance().player;
            // With no local player, nothing counts as self, so SELF_ONLY hides nothing. Players
            // are matched by entity id.
            boolean isSelf = localPlayer != null && avatarState.id == localPlayer.getId();
            return ArmorHiderConfig.scope == HideScope.ALL_PLAYERS
                    || (ArmorHiderConfig.scope == HideScope.SELF_ONLY && isSelf);
        }
        return false;
    }

    /** Whether a given armor slot should be suppressed on this state's rendering. */
    public static boolean shouldHide(HumanoidRenderState state, EquipmentSlot slot) {
        if (ArmorHiderConfig.scope == HideScope.OFF || !applies(state)) {
            return false;
        }

        return switch (slot) {
            case HEAD -> ArmorHiderConfig.hideHelmet;
            case CHEST -> ArmorHiderConfig.hideChestplate;
            case LEGS -> ArmorHiderConfig.hideLeggings;
            case FEET -> ArmorHiderConfig.hideBoots;
            // Any slot other than these four is never hidden here; elytra are handled by
            // shouldHideElytra.
            default -> false;
        };
    }

    /** Elytra are checked separately from the per-slot armor flags. */
    public static boolean shouldHideElytra(HumanoidRenderState state) {
        // The scope and flag checks run first, so applies() and its player lookup are skipped
        // whenever either fails.
        return ArmorHiderConfig.scope != HideScope.OFF
                && ArmorHiderConfig.hideElytra
                && applies(state);
    }
}
