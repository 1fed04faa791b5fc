// Stand-in for Minecraft's equipment slots: the four armor slots.
package net.minecraft.world.entity;

public enum EquipmentSlot { HEAD, CHEST, LEGS, FEET }
