// Stand-in for Minecraft's local player.
package net.minecraft.client.player;

public class LocalPlayer {
    private final int id;

    public LocalPlayer(int id) { this.id = id; }

    public int getId() { return id; }
}
