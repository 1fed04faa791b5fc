// Stand-in for Minecraft's matrix stack; the text renderer has no transforms.
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
