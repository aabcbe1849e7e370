/*
 * Persists every player's homes in one pretty-printed homes.json in the world folder, as a map
 * from player UUID string to a map from home name to position and dimension. Each public method
 * reads the whole file afresh, and the writing ones change the loaded copy and rewrite the entire
 * file, so no state is held in memory between calls. Commands therefore see each other's edits at
 * once.
 */
package obrivia.simplehomes.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import obrivia.simplehomes.main;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.storage.LevelResource;

public class HomesManager {

    public static class HomeData {
        public double x;
        public double y;
        public double z;
        public String dimension;

        /**
         * Gson uses this no-argument constructor when deserializing entries.
         */
        public HomeData() {}

        public HomeData(double x, double y, double z, String dimension) {
            this.x = x;
            this.y = y;
            this.z = z;
            this.dimension = dimension;
        }
    }

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Mirrors the JSON root object: {"homes": {uuid: {name: HomeData}}}.
     */
    private static class HomesFileData {
        public Map<String, Map<String, HomeData>> homes = new HashMap<>();
    }

    /**
     * The datapacks directory sits directly inside the world folder, so its parent is the world
     * folder itself.
     */
    private static Path getHomesFile(MinecraftServer server) {
        Path worldFolder = server.getWorldPath(LevelResource.DATAPACK_DIR).getParent();
        return worldFolder.resolve("homes.json");
    }

    /**
     * A missing, empty or malformed file yields an empty store that a later save overwrites; a read
     * error fails the command, so the file is kept.
     */
    private static HomesFileData loadHomesFile(Path file) {
        if (!Files.exists(file)) {
            return new HomesFileData();
        }
        try {
            String json = Files.readString(file);
            HomesFileData data = GSON.fromJson(json, HomesFileData.class);
            // An empty file parses to null
            return data != null ? data : new HomesFileData();
        } catch (JsonParseException e) {
            main.LOGGER.error("Error loading homes.json", e);
            return new HomesFileData();
        } catch (IOException e) {
            main.LOGGER.error("Error loading homes.json", e);
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Write failures fail the command, so it never reports success if nothing reached disk.
     */
    private static void saveHomesFile(Path file, HomesFileData data) {
        try {
            Path parent = file.getParent();
            if (parent != null && !Files.exists(parent)) {
                Files.createDirectories(parent);
            }
            String json = GSON.toJson(data);
            Files.writeString(file, json);
        } catch (IOException e) {
            main.LOGGER.error("Error saving homes.json", e);
            throw new UncheckedIOException(e);
        }
    }

    /**
     * The returned map belongs to a freshly loaded, then discarded, object, so changes to it are
     * never saved; an unknown player gets an empty map.
     */
    public static Map<String, HomeData> getPlayerHomes(MinecraftServer server, UUID playerUUID) {
        Path file = getHomesFile(server);
        HomesFileData data = loadHomesFile(file);
        return data.homes.getOrDefault(playerUUID.toString(), new HashMap<>());
    }

    /**
     * A home under an existing name is replaced, with no check against any limit.
     */
    public static void setPlayerHome(MinecraftServer server, UUID playerUUID, String name, HomeData home) {
        Path file = getHomesFile(server);
        HomesFileData data = loadHomesFile(file);
        data.homes.computeIfAbsent(playerUUID.toString(), k -> new HashMap<>()).put(name, home);
        saveHomesFile(file, data);
    }

    /**
     * Deletes the player's whole entry once the last home is gone, so the file keeps no empty
     * player objects; the file is written only when something was removed.
     */
    public static boolean removePlayerHome(MinecraftServer server, UUID playerUUID, String name) {
        Path file = getHomesFile(server);
        HomesFileData data = loadHomesFile(file);
        Map<String, HomeData> playerHomes = data.homes.get(playerUUID.toString());
        if (playerHomes != null && playerHomes.containsKey(name)) {
            playerHomes.remove(name);
            if (playerHomes.isEmpty()) {
                data.homes.remove(playerUUID.toString());
            }
            saveHomesFile(file, data);
            return true;
        }
        return false;
    }

    /**
     * Returns null both when the player has no homes and when the name is unknown.
     */
    public static HomeData getHome(MinecraftServer server, UUID playerUUID, String name) {
        Path file = getHomesFile(server);
        HomesFileData data = loadHomesFile(file);
        Map<String, HomeData> playerHomes = data.homes.get(playerUUID.toString());
        return playerHomes != null ? playerHomes.get(name) : null;
    }
}
