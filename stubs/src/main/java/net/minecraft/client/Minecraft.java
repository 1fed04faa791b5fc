// Stand-in for Minecraft's game client, driven by commands on standard input.
package net.minecraft.client;

import com.google.gson.Gson;
import com.mojang.blaze3d.vertex.PoseStack;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.layers.WingsLayer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.network.chat.Component;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    public LocalPlayer player;
    public Screen screen;

    public static Minecraft getInstance() { return INSTANCE; }

    public void setScreen(Screen screen) {
        // Screens are always 320 by 240 here, where Minecraft uses the scaled window size, and
        // null just clears the screen, where Minecraft shows the title screen when no world is
        // loaded.
        this.screen = screen;
        if (screen != null) screen.init(320, 240);
    }

    @SuppressWarnings("unchecked")
    public void loadLanguage(String namespace) throws IOException {
        String name = "assets/" + namespace + "/lang/en_us.json";
        try (var in = new InputStreamReader(Minecraft.class.getClassLoader().getResourceAsStream(name), "UTF-8")) {
            Component.LANGUAGE.putAll(new Gson().fromJson(in, Map.class));
        }
    }

    public void run(Runnable tick) throws IOException {
        loadLanguage("minecraft");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; System.out.flush()) {
            String[] words = line.trim().split("\\s+");
            switch (words[0]) {
                case "join" -> player = new LocalPlayer(1);
                case "leave" -> {
                    player = null;
                    setScreen(null);
                }
                case "key" -> keyMappings.stream().filter(k -> k.code == words[1].charAt(0)).forEach(KeyMapping::click);
                case "tick" -> tick.run();
                case "click" -> {
                    if (screen != null) screen.mouseClicked(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
                }
                case "screen" -> {
                    if (screen == null) System.out.println("No screen is open");
                    else screen.extractRenderState(new GuiGraphicsExtractor(), 0, 0, 0);
                }
                case "render" -> render();
                default -> System.out.println("Unknown command: " + line);
            }
        }
    }

    private void render() {
        for (int id = 1; id <= 3; id++) {
            HumanoidRenderState state = id < 3 ? new AvatarRenderState(id) : new HumanoidRenderState();
            SubmitNodeCollector collector = new SubmitNodeCollector();
            new HumanoidArmorLayer<>().submit(new PoseStack(), collector, 0xF000F0, state, 0, 0);
            new WingsLayer<>().submit(new PoseStack(), collector, 0xF000F0, state, 0, 0);
            System.out.println((id < 3 ? "player " + id : "zombie") + ":" + collector);
        }
    }
}
