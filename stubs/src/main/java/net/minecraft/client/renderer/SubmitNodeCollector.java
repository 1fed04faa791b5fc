// Stand-in for Minecraft's render queue: the names of the models drawn.
package net.minecraft.client.renderer;

public class SubmitNodeCollector {
    private final StringBuilder drawn = new StringBuilder();

    public void submit(String model) { drawn.append(' ').append(model); }

    @Override public String toString() { return drawn.toString(); }
}
