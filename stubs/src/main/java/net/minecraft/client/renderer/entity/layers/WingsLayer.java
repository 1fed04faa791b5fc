// Stand-in for Minecraft's wings layer.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;

public class WingsLayer<S extends HumanoidRenderState> {
    public void submit(PoseStack poseStack, SubmitNodeCollector collector, int lightCoords, S state, float yRot, float xRot) {
        // Always drawn here; Minecraft needs equipped wings.
        collector.submit("elytra");
    }
}
