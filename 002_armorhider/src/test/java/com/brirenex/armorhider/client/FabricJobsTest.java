package com.brirenex.armorhider.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brirenex.armorhider.Game;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FabricJobsTest {
    private static final String ALL = " helmet chestplate leggings boots elytra\n";
    private static final String BARE = " chestplate leggings boots elytra\n";

    @TempDir
    Path dir;

    private String play(String json, String... commands) throws Exception {
        if (json != null) Files.writeString(Files.createDirectories(dir.resolve("config")).resolve("armorhider-client.json"), json);
        return new Game(dir, "fabric.mod.json", "net.fabricmc.loader.launch.ClientLaunch").type(null, commands);
    }

    private String json() throws Exception {
        return Files.readString(dir.resolve("config/armorhider-client.json"));
    }

    @Test
    void startWritesTheDefaultsThenReadsTheFileAndKeepsAMissingScope() throws Exception {
        play(null);
        assertTrue(json().contains("\"scope\": \"ALL_PLAYERS\",\n  \"hideHelmet\": true,"), json());
        String out = play("{\"hideBoots\": true}", "render");
        assertTrue(out.contains("player 1: helmet chestplate leggings elytra\nplayer 2: helmet chestplate leggings elytra\n"), out);
        assertTrue(json().contains("\"scope\": \"ALL_PLAYERS\""), json());
    }

    @Test
    void emptyFileKeepsTheDefaults() throws Exception {
        String out = play("", "render");
        assertTrue(out.contains("player 1:" + BARE + "player 2:" + BARE), out);
    }

    @Test
    void keyOpensTheMenuOnlyInAWorldWithNoScreenAndDrainsQueuedPresses() throws Exception {
        String out = play(null, "key 11", "tick", "screen", "join", "key 11", "key 11", "tick", "screen", "click 160 222", "tick", "screen");
        String[] parts = out.split("No screen is open\n", -1);
        assertEquals(3, parts.length, out);
        assertTrue(parts[1].startsWith("CycleButton"), out);
    }

    @Test
    void menuShowsTheTranslatedSettingsAndSavesEachChange() throws Exception {
        String out = play(null, "join", "key 11", "tick", "screen", "click 100 40", "click 90 70", "screen", "click 160 222", "screen");
        assertTrue(out.contains("CycleButton \"Hide on: All players\" at 60,36 size 200x20\nCheckbox \"[x] Hide helmet\" at 85,66"), out);
        assertTrue(out.contains("Checkbox \"[ ] Hide elytra\" at 85,162 size 87x17\nButton \"Done\" at 110,212 size 100x20\n"
                + "Text \"Armor Hider\" centered at 160,12"), out);
        assertTrue(out.contains("\"Hide on: Nobody\"") && out.contains("\"[ ] Hide helmet\"") && out.endsWith("No screen is open\n"), out);
        assertTrue(json().contains("\"scope\": \"OFF\",\n  \"hideHelmet\": false,"), json());
    }

    @Test
    void helmetsOfBothPlayersAreHiddenByDefaultAndNeverTheZombies() throws Exception {
        String out = play(null, "join", "render");
        assertTrue(out.contains("player 1:" + BARE + "player 2:" + BARE + "zombie:" + ALL), out);
    }

    @Test
    void elytraIsHiddenOnceItsBoxIsTicked() throws Exception {
        String out = play(null, "join", "key 11", "tick", "click 90 166", "render");
        assertTrue(out.contains("player 1: chestplate leggings boots\nplayer 2: chestplate leggings boots\nzombie:" + ALL), out);
    }

    @Test
    void selfOnlyHidesOnNobodyBeforeJoinThenOnTheLocalPlayerOnlyAndOffOnNobody() throws Exception {
        String out = play("{\"scope\": \"SELF_ONLY\", \"hideHelmet\": true}", "render", "join", "render", "key 11", "tick",
                "click 100 40", "click 100 40", "render");
        assertTrue(out.contains("player 1:" + ALL + "player 2:" + ALL + "zombie:" + ALL + "player 1:" + BARE + "player 2:" + ALL
                + "zombie:" + ALL + "player 1:" + ALL + "player 2:" + ALL), out);
    }
}
