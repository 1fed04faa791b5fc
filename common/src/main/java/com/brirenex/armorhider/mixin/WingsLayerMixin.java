/*
 * Hides elytra by injecting at the start of WingsLayer's submit method and cancelling the call
 * when ArmorVisibility says this render state's elytra should be hidden.
 */
package com.brirenex.armorhider.mixin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.brirenex.armorhider.client.ArmorVisibility;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.layers.WingsLayer;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Elytra render on their own layer, so they are hidden here, separately from
 * helmet/chestplate/leggings/boots.
 */
@Mixin(WingsLayer.class)
public abstract class WingsLayerMixin {
    @Inject(
            method = "submit",
            at = @At("HEAD"),
            cancellable = true)
    private void armorhider$onSubmit(PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int lightCoords,
            HumanoidRenderState renderState, float yRot, float xRot, CallbackInfo ci) {
        // Cancelling at HEAD skips the whole layer for this render state, so no wing geometry is
        // submitted. When the check is false, the original method runs unchanged.
        if (ArmorVisibility.shouldHideElytra(renderState)) {
            ci.cancel();
        }
    }
}
