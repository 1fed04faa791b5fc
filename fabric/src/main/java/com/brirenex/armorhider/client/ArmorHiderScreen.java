/*
 * Builds the configuration menu as one centred column: a cycle button for the hide scope, five
 * checkboxes for the slot flags, and a Done button at the bottom. Each widget takes its starting
 * value from ArmorVisibility's getters when init runs. It writes back through the setters, which
 * store and save at once. The title is drawn over the widgets, and the game keeps running
 * underneath.
 */
package com.brirenex.armorhider.client;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

/**
 * The configuration menu. All state lives in {@link ArmorVisibility} (which persists through
 * {@link ArmorHiderConfig}), so this screen is just a view: each widget calls straight into it
 * and changes take effect immediately, without needing "Done" to keep anything.
 */
public class ArmorHiderScreen extends Screen {
    private static final int ROW_HEIGHT = 24;

    public ArmorHiderScreen() {
        super(Component.translatable("armorhider.screen.title"));
    }

    @Override
    protected void init() {
        int centerX = this.width / 2;
        // The scope button starts 36 pixels down, leaving room for the title drawn at y 12.
        int y = 36;

        // Who the hiding applies to, as a three-way cycle. Clicking steps forward one option
        // and wraps around.
        this.addRenderableWidget(CycleButton.builder(ArmorHiderScreen::scopeName, ArmorVisibility.getScope())
                .withValues(HideScope.values())
                .create(centerX - 100, y, 200, 20, Component.translatable("armorhider.screen.scope"),
                        (button, scope) -> ArmorVisibility.setScope(scope)));

        // The first checkbox sits 30 below the 20-high cycle button, a 10-pixel gap. Later rows
        // step by ROW_HEIGHT, so the checkboxes land at y 66, 90, 114, 138 and 162.
        y += 30;
        // Checkboxes start at centerX - 75, indented 25 pixels from the left edge of the 200-wide
        // scope button.
        this.addRenderableWidget(Checkbox.builder(Component.translatable("armorhider.screen.helmet"), this.font)
                .pos(centerX - 75, y).selected(ArmorVisibility.isHelmetHidden())
                .onValueChange((checkbox, value) -> ArmorVisibility.setHelmetHidden(value)).build());

        y += ROW_HEIGHT;
        this.addRenderableWidget(Checkbox.builder(Component.translatable("armorhider.screen.chestplate"), this.font)
                .pos(centerX - 75, y).selected(ArmorVisibility.isChestplateHidden())
                .onValueChange((checkbox, value) -> ArmorVisibility.setChestplateHidden(value)).build());

        y += ROW_HEIGHT;
        this.addRenderableWidget(Checkbox.builder(Component.translatable("armorhider.screen.leggings"), this.font)
                .pos(centerX - 75, y).selected(ArmorVisibility.isLeggingsHidden())
                .onValueChange((checkbox, value) -> ArmorVisibility.setLeggingsHidden(value)).build());

        y += ROW_HEIGHT;
        this.addRenderableWidget(Checkbox.builder(Component.translatable("armorhider.screen.boots"), this.font)
                .pos(centerX - 75, y).selected(ArmorVisibility.isBootsHidden())
                .onValueChange((checkbox, value) -> ArmorVisibility.setBootsHidden(value)).build());

        y += ROW_HEIGHT;
        this.addRenderableWidget(Checkbox.builder(Component.translatable("armorhider.screen.elytra"), this.font)
                .pos(centerX - 75, y).selected(ArmorVisibility.isElytraHidden())
                .onValueChange((checkbox, value) -> ArmorVisibility.setElytraHidden(value)).build());

        // Done is anchored 28 pixels above the bottom edge instead of following y. Closing needs
        // no save because each change was already written.
        this.addRenderableWidget(Button.builder(CommonComponents.GUI_DONE, button -> this.onClose())
                .pos(centerX - 50, this.height - 28).size(100, 20).build());
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float deltaTime) {
        super.extractRenderState(graphics, mouseX, mouseY, deltaTime);
        // The title is drawn after super so it lands on top of whatever super draws.
        graphics.centeredText(this.font, this.title, this.width / 2, 12, 0xFFFFFFFF);
    }

    @Override
    public boolean isPauseScreen() {
        // Returning false keeps the game running while the menu is open.
        return false;
    }

    /**
     * Maps each scope to its translatable label for the cycle button. The switch covers all three
     * constants, so it needs no default.
     */
    private static Component scopeName(HideScope scope) {
        return switch (scope) {
            case OFF -> Component.translatable("armorhider.scope.off");
            case SELF_ONLY -> Component.translatable("armorhider.scope.self_only");
            case ALL_PLAYERS -> Component.translatable("armorhider.scope.all_players");
        };
    }
}
