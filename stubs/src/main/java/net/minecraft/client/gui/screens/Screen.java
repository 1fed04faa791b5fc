// Stand-in for Minecraft's screen.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component title;
    protected final Font font = new Font();
    protected int width;
    protected int height;
    private final List<AbstractWidget> widgets = new ArrayList<>();

    protected Screen(Component title) { this.title = title; }
    protected void init() { }
    protected <T extends AbstractWidget> T addRenderableWidget(T widget) { widgets.add(widget); return widget; }
    public boolean isPauseScreen() { return true; }
    public void onClose() { Minecraft.getInstance().setScreen(null); }

    public void init(int width, int height) {
        this.width = width;
        this.height = height;
        widgets.clear();
        init();
    }

    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float deltaTime) {
        widgets.forEach(System.out::println);
    }

    public void mouseClicked(int mouseX, int mouseY) {
        // Clicks carry no button here, while Minecraft's widgets by default react only to the left
        // button.
        widgets.stream().filter(w -> w.isMouseOver(mouseX, mouseY)).findFirst().ifPresent(AbstractWidget::onClick);
    }
}
