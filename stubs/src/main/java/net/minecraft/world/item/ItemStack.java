// Stand-in for Minecraft's item stack: the name of the item worn.
package net.minecraft.world.item;

public record ItemStack(String name) {
}
