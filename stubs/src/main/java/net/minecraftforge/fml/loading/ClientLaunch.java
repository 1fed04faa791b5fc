// Stand-in for Forge's client start.
package net.minecraftforge.fml.loading;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import org.spongepowered.asm.launch.MixinBootstrap;
import stubs.launch.MixinHost;

public final class ClientLaunch {
    public static void main(String[] args) throws Exception {
        MixinBootstrap.getPlatform().inject();
        MixinHost.ready();
        Path modsToml = Path.of(ClientLaunch.class.getClassLoader().getResource("META-INF/mods.toml").toURI());
        List<Config> mods = new TomlParser().parse(Files.readString(modsToml)).get("mods");
        String modId = mods.get(0).get("modId");
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(modId);
        modClass(modsToml.getParent().getParent(), modId).getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
        context.loadConfigs(Path.of("config"));
        Minecraft.getInstance().run(context::reloadChangedConfigs);
    }

    private static Class<?> modClass(Path root, String modId) throws Exception {
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                if (!new String(Files.readAllBytes(file), "ISO-8859-1").contains("Lnet/minecraftforge/fml/common/Mod;")) continue;
                String name = root.relativize(file).toString().replace('/', '.').replaceFirst("\\.class$", "");
                Class<?> type = Class.forName(name, false, ClientLaunch.class.getClassLoader());
                if (type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(modId)) return type;
            }
        }
        throw new IllegalStateException("No @Mod " + modId);
    }
}
