// Stand-in for Minecraft's armor layer.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public class HumanoidArmorLayer<S extends HumanoidRenderState> {
    private static final String[] PIECES = {"helmet", "chestplate", "leggings", "boots"};

    public void submit(PoseStack poseStack, SubmitNodeCollector collector, int lightCoords, S state, float yRot, float xRot) {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            // Draws a fixed piece for each slot, whatever the entity wears; Minecraft draws only
            // equipped armor.
            renderArmorPiece(poseStack, collector, new ItemStack(PIECES[slot.ordinal()]), slot, lightCoords, state);
        }
    }

    private void renderArmorPiece(PoseStack poseStack, SubmitNodeCollector collector, ItemStack stack, EquipmentSlot slot,
            int lightCoords, S state) {
        collector.submit(stack.name());
    }
}
