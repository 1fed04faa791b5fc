/*
 * Checks the Forge build. Run through Game, it writes config/armorhider-client.toml and reloads it
 * after edits; run in-process, the mod's setters save the file, and a dedicated server registers
 * no config.
 */
package com.brirenex.armorhider;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brirenex.armorhider.client.ArmorVisibility;
import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ForgeJobsTest {
    private static final String ALL = " helmet chestplate leggings boots elytra\n";

    @TempDir
    Path dir;

    /**
     * Replaces text in the game's toml file; text that is not found leaves the file unchanged.
     */
    private void edit(String from, String to) throws Exception {
        Path toml = dir.resolve("config/armorhider-client.toml");
        Files.writeString(toml, Files.readString(toml).replace(from, to));
    }

    @Test
    void startWritesTheCommentedDefaultsAndTheConnectorsMixinsHideHelmets() throws Exception {
        String out = new Game(dir).type(null, "join", "render");
        assertTrue(out.contains("player 1: chestplate leggings boots elytra\nplayer 2: chestplate leggings boots elytra\nzombie:" + ALL), out);
        String toml = Files.readString(dir.resolve("config/armorhider-client.toml"));
        assertTrue(toml.startsWith("[armor_hider]\n\t#Who to hide") && toml.contains("\tscope = \"ALL_PLAYERS\"\n\t#Hide the helmet slot\n"), toml);
    }

    @Test
    void editedFileIsReloadedAtTheNextTickAndABadValueFallsBackToItsDefault() throws Exception {
        Game game = new Game(dir);
        // Stopping at the zombie line keeps the game running, so the file can be edited before the
        // next tick.
        game.type("zombie", "join", "render");
        edit("scope = \"ALL_PLAYERS\"", "scope = \"SELF_ONLY\"");
        edit("hideBoots = false", "hideBoots = true");
        // Seven is not a boolean, so after the reload hideHelmet falls back to its default true:
        // player 1 loses helmet and boots, and player 2, not the local player, keeps all.
        edit("hideHelmet = true", "hideHelmet = 7");
        String out = game.type("zombie", "tick", "render");
        assertTrue(out.contains("player 1: chestplate leggings elytra\nplayer 2:" + ALL), out);
        edit("scope = \"SELF_ONLY\"", "scope = \"OFF\"");
        out = game.type(null, "tick", "render");
        assertTrue(out.contains("player 1:" + ALL + "player 2:" + ALL), out);
    }

    @Test
    void settersChangeTheFlagAndSaveTheFileAtOnce() throws Exception {
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(ArmorHiderMod.MODID);
        new ArmorHiderMod(context);
        // Here the config is written straight into dir, not into a config folder.
        context.loadConfigs(dir);
        ArmorVisibility.setBootsHidden(true);
        assertTrue(ArmorVisibility.isBootsHidden());
        assertTrue(Files.readString(dir.resolve("armorhider-client.toml")).contains("hideBoots = true"));
    }

    @Test
    void dedicatedServerRegistersNothing() throws Exception {
        // The side is a static field; it is set back to CLIENT right after construction, so only
        // the constructor sees a server.
        FMLEnvironment.dist = Dist.DEDICATED_SERVER;
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(ArmorHiderMod.MODID);
        new ArmorHiderMod(context);
        FMLEnvironment.dist = Dist.CLIENT;
        context.loadConfigs(dir);
        assertEquals(0, dir.toFile().list().length);
    }
}
