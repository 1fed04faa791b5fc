// Stand-in for Forge's mod loading context, with its config files.
package net.minecraftforge.fml.javafmlmod;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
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

    public FMLJavaModLoadingContext(String modId) { this.modId = modId; }
    public BusGroup getModBusGroup() { return modBusGroup; }
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) { files.put(new ModConfig(type, spec), null); }

    /**
     * Forge loads registered configs itself; here the caller must call this.
     */
    public void loadConfigs(Path dir) throws IOException {
        Files.createDirectories(dir);
        for (ModConfig config : files.keySet()) {
            files.put(config, dir.resolve(modId + "-" + config.getType().name().toLowerCase() + ".toml"));
            config.getSpec().setConfig(read(config));
            ModConfigEvent.Loading.getBus(modBusGroup).post(new ModConfigEvent.Loading(config));
        }
    }

    /**
     * Edits are seen only when this is called; Forge watches the file and reloads it on its own.
     */
    public void reloadChangedConfigs() {
        for (ModConfig config : files.keySet()) {
            CommentedFileConfig file = read(config);
            if (config.getSpec().matches(file)) continue;
            config.getSpec().setConfig(file);
            ModConfigEvent.Reloading.getBus(modBusGroup).post(new ModConfigEvent.Reloading(config));
        }
    }

    private CommentedFileConfig read(ModConfig config) {
        CommentedFileConfig file = CommentedFileConfig.builder(files.get(config), TomlFormat.instance()).sync().build();
        file.load();
        return file;
    }
}
