/*
 * Holds the hiding settings as mutable static fields and mirrors them to a pretty-printed JSON
 * file in the Fabric config directory. load copies the decoded values into the fields when the
 * file exists, then calls save. ArmorVisibility's setters call save after each change. Both
 * methods turn IO failures into RuntimeException.
 */
package com.brirenex.armorhider.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Client-side configuration: whose armor to hide, and which slots.
 * Persisted as JSON in the config directory so choices survive restarts.
 */
public final class ArmorHiderConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path PATH = FabricLoader.getInstance().getConfigDir().resolve("armorhider-client.json");

    /** Who the hiding applies to. Defaults to every player. */
    public static HideScope scope = HideScope.ALL_PLAYERS;
    public static boolean hideHelmet = true;
    public static boolean hideChestplate = false;
    public static boolean hideLeggings = false;
    public static boolean hideBoots = false;
    public static boolean hideElytra = false;

    private ArmorHiderConfig() {}

    public static void load() {
        try {
            if (Files.exists(PATH)) {
                Holder h;
                try (Reader reader = Files.newBufferedReader(PATH)) {
                    h = GSON.fromJson(reader, Holder.class);
                }
                // Gson returns null for an empty file, so the defaults stay in place.
                if (h != null) {
                    // A missing scope key decodes to null, so the current scope is kept rather
                    // than set to null.
                    if (h.scope != null) scope = h.scope;
                    // The booleans are copied without any check, so a key missing from the file
                    // turns that flag off.
                    hideHelmet = h.hideHelmet;
                    hideChestplate = h.hideChestplate;
                    hideLeggings = h.hideLeggings;
                    hideBoots = h.hideBoots;
                    hideElytra = h.hideElytra;
                }
            }
        } catch (IOException e) {
            throw new RuntimeException("Failed to load armorhider-client.json", e);
        }

        // Rewriting after reading creates the file with the defaults on first run.
        save();
    }

    public static void save() {
        try {
            // This makes sure the config directory exists before writing, and does nothing if it
            // is already there.
            Files.createDirectories(PATH.getParent());
            try (Writer writer = Files.newBufferedWriter(PATH)) {
                GSON.toJson(new Holder(scope, hideHelmet, hideChestplate, hideLeggings, hideBoots, hideElytra), writer);
            }
        } catch (IOException e) {
            throw new RuntimeException("Failed to save armorhider-client.json", e);
        }
    }

    /** Plain-old data mirrored to JSON; kept private to this class. */
    private record Holder(HideScope scope, boolean hideHelmet, boolean hideChestplate, boolean hideLeggings, boolean hideBoots, boolean hideElytra) {}
}
