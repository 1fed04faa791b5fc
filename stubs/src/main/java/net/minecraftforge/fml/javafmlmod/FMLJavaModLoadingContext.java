// Stand-in for Forge's loading context of a Java mod: its bus group and its configs.
package net.minecraftforge.fml.javafmlmod;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;

public class FMLJavaModLoadingContext {
    private final String modId;
    private final BusGroup modBusGroup = new BusGroup();
    private final Map<ModConfig, Path> files = new LinkedHashMap<>();
    private final Map<ModConfig, String> lastRead = new HashMap<>();

    public FMLJavaModLoadingContext(String modId) { this.modId = modId; }
    public BusGroup getModBusGroup() { return modBusGroup; }
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) { files.put(new ModConfig(type, spec), null); }

    // Opens each config as DIR/MODID-TYPE.toml, written with the defaults when missing, and posts its Loading event.
    public void loadConfigs(Path dir) throws IOException {
        Files.createDirectories(dir);
        for (ModConfig config : files.keySet()) {
            files.put(config, dir.resolve(modId + "-" + config.getType().name().toLowerCase() + ".toml"));
            load(config);
            ModConfigEvent.Loading.getBus(modBusGroup).post(new ModConfigEvent.Loading(config));
        }
    }

    // Reloads each config whose file changed since it was read, and posts its Reloading event.
    public void reloadChangedConfigs() {
        for (ModConfig config : files.keySet()) {
            if (read(config).equals(lastRead.get(config))) continue;
            load(config);
            ModConfigEvent.Reloading.getBus(modBusGroup).post(new ModConfigEvent.Reloading(config));
        }
    }

    private void load(ModConfig config) {
        CommentedFileConfig file = CommentedFileConfig.builder(files.get(config), TomlFormat.instance()).sync().build();
        file.load();
        config.getSpec().setConfig(file);
        lastRead.put(config, read(config));
    }

    private String read(ModConfig config) {
        try {
            return Files.readString(files.get(config));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
