/*
 * Hides single armor pieces. Before the armor layer draws a piece, ArmorVisibility.shouldHide gets
 * the entity's render state and that piece's slot, and a true answer cancels the call so that
 * piece is never submitted.
 */
package com.brirenex.armorhider.mixin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.brirenex.armorhider.client.ArmorVisibility;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Each armor piece renders through one call for its slot, so each is hidden on its own.
 */
@Mixin(HumanoidArmorLayer.class)
public abstract class HumanoidArmorLayerMixin {
    /**
     * Injecting at HEAD with cancellable set lets the handler stop the method before it draws
     * anything; its parameters copy the target's own, followed by the CallbackInfo.
     */
    @Inject(
            method = "renderArmorPiece",
            at = @At("HEAD"),
            cancellable = true)
    private void armorhider$onRenderArmorPiece(PoseStack poseStack, SubmitNodeCollector submitNodeCollector,
            ItemStack itemStack, EquipmentSlot slot, int lightCoords, HumanoidRenderState renderState, CallbackInfo ci) {
        if (ArmorVisibility.shouldHide(renderState, slot)) {
            ci.cancel();
        }
    }
}
