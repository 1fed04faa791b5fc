// Stand-in for Fabric Loader's client start.
package net.fabricmc.loader.launch;

import com.google.gson.Gson;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Map;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.Minecraft;
import org.spongepowered.asm.mixin.Mixins;
import stubs.launch.MixinHost;

public final class ClientLaunch {
    private record ModJson(String id, List<String> mixins, Map<String, List<String>> entrypoints) { }

    public static void main(String[] args) throws Exception {
        ClassLoader loader = ClientLaunch.class.getClassLoader();
        // Only the first fabric.mod.json on the classpath is read, unlike Fabric Loader, which
        // loads every mod found.
        ModJson mod = new Gson().fromJson(new InputStreamReader(loader.getResourceAsStream("fabric.mod.json"), "UTF-8"), ModJson.class);
        mod.mixins().forEach(Mixins::addConfiguration);
        MixinHost.ready();
        for (String entrypoint : mod.entrypoints().get("client")) {
            ((ClientModInitializer) Class.forName(entrypoint, true, loader).getConstructor().newInstance()).onInitializeClient();
        }
        Minecraft client = Minecraft.getInstance();
        client.loadLanguage(mod.id());
        client.run(() -> ClientTickEvents.END_CLIENT_TICK.forEach(listener -> listener.accept(client)));
    }
}
