// Stand-in for Fabric Loader's client start: the mixins and client entrypoints of fabric.mod.json, then the game.
package net.fabricmc.loader.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.Minecraft;
import org.spongepowered.asm.mixin.Mixins;
import stubs.launch.MixinHost;

public final class ClientLaunch {
    public static void main(String[] args) throws Exception {
        ClassLoader loader = ClientLaunch.class.getClassLoader();
        JsonObject mod;
        try (Reader in = new InputStreamReader(loader.getResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)) {
            mod = JsonParser.parseReader(in).getAsJsonObject();
        }
        mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
        MixinHost.ready();
        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            Class<?> type = Class.forName(entrypoint.getAsString(), true, loader);
            ((ClientModInitializer) type.getConstructor().newInstance()).onInitializeClient();
        }
        Minecraft client = Minecraft.getInstance();
        client.loadLanguage(mod.get("id").getAsString());
        client.run(() -> ClientTickEvents.END_CLIENT_TICK.forEach(listener -> listener.accept(client)));
    }
}
