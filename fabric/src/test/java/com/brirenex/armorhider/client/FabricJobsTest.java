/*
 * Runs the game through Game in a temporary directory and checks how the client config file is
 * read and rewritten, how the menu opens and saves, and which models each entity draws.
 */
package com.brirenex.armorhider.client;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brirenex.armorhider.Game;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FabricJobsTest {
    /**
     * Render lines list the models drawn; BARE is ALL without the helmet.
     */
    private static final String ALL = " helmet chestplate leggings boots elytra\n";
    private static final String BARE = " chestplate leggings boots elytra\n";

    @TempDir
    Path dir;

    private String play(String json, String... commands) throws Exception {
        // Null keeps any earlier file; a null last makes type read the output until the game
        // exits.
        if (json != null) Files.writeString(Files.createDirectories(dir.resolve("config")).resolve("armorhider-client.json"), json);
        return new Game(dir).type(null, commands);
    }

    private String json() throws Exception {
        return Files.readString(dir.resolve("config/armorhider-client.json"));
    }

    private static void has(String text, String part) {
        assertTrue(text.contains(part), text);
    }

    @Test
    void startReadsTheFileWhereEmptyKeepsTheDefaultsAndNoScopeTheCurrentOneThenRewritesIt() throws Exception {
        play("");
        has(json(), "\"scope\": \"ALL_PLAYERS\",\n  \"hideHelmet\": true,");
        // With only hideBoots given, a render before any join hides boots on both players, and the
        // rewritten file keeps scope ALL_PLAYERS but sets hideHelmet false.
        has(play("{\"hideBoots\": true}", "render"), "player 1: helmet chestplate leggings elytra\nplayer 2: helmet chestplate leggings elytra\n");
        has(json(), "\"scope\": \"ALL_PLAYERS\",\n  \"hideHelmet\": false,");
    }

    @Test
    void keyOpensTheMenuOnlyInAWorldWithNoScreenAndDrainsQueuedPresses() throws Exception {
        // The press before join opens nothing; after join, two presses and one tick open the menu
        // once, the click closes it, and the last tick must not reopen it.
        String out = play(null, "key 0", "tick", "screen", "join", "key 0", "key 0", "tick", "screen", "click 160 222", "tick", "screen");
        has(out, "No screen is open\nCycleButton");
        assertTrue(out.endsWith("centered at 160,12\nNo screen is open\n"), out);
    }

    @Test
    void menuShowsTheTranslatedSettingsAndSavesEachChange() throws Exception {
        // The click at 100,40 hits the scope button at 60,36 and moves it to Nobody; the click at
        // 90,70 hits the helmet box at 85,66, which is 17 high and so spans y 66 to 82.
        String out = play(null, "join", "key 0", "tick", "screen", "click 100 40", "click 90 70", "screen");
        has(out, "CycleButton \"Hide on: All players\" at 60,36\nCheckbox \"[x] Hide helmet\" at 85,66\nCheckbox \"[ ] Hide chestplate\" at 85,90\n");
        has(out, "\"[ ] Hide elytra\" at 85,162\nButton \"Done\" at 110,212\nText \"Armor Hider\" centered at 160,12\n");
        has(out, "\"Hide on: Nobody\" at 60,36\nCheckbox \"[ ] Hide helmet\"");
        has(json(), "\"scope\": \"OFF\",\n  \"hideHelmet\": false,");
    }

    @Test
    void helmetsOfBothPlayersAreHiddenByDefaultButNeverTheZombies() throws Exception {
        has(play(null, "join", "render"), "player 1:" + BARE + "player 2:" + BARE + "zombie:" + ALL);
    }

    @Test
    void elytraIsHiddenOnceItsBoxIsTicked() throws Exception {
        String out = play(null, "join", "key 0", "tick", "click 90 166", "render");
        has(out, "player 1: chestplate leggings boots\nplayer 2: chestplate leggings boots\nzombie:" + ALL);
    }

    @Test
    void selfOnlyHidesOnNobodyBeforeJoinThenOnTheLocalPlayerOnlyAndOffOnNobody() throws Exception {
        // Before join no player is local, so nothing hides; after join only player 1, whose id
        // matches the joined player, loses its helmet; after two scope clicks, nothing hides.
        String out = play("{\"scope\": \"SELF_ONLY\", \"hideHelmet\": true}", "render", "join", "render", "key 0", "tick",
                "click 100 40", "click 100 40", "render");
        has(out, "player 1:" + ALL + "player 2:" + ALL + "zombie:" + ALL + "player 1:" + BARE + "player 2:" + ALL + "zombie:" + ALL + "player 1:" + ALL);
    }
}
