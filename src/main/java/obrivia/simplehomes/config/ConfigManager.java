package obrivia.simplehomes.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import obrivia.simplehomes.main;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class ConfigManager {

    /**
     * Stays at its last value, 3 at first, when the file cannot be read or written.
     */
    public static int MAX_HOMES = 3;

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private static class ConfigData {
        /**
         * Gson builds this class through its constructor, so a key missing from the file keeps 3.
         */
        public int maxHomes = 3;
    }

    /**
     * Reads config/simplehomes.json under the server's working folder; a missing file is first
     * written with the default so that it can be edited.
     */
    public static void loadConfig() {
        Path file = Path.of("config", "simplehomes.json");
        try {
            if (!Files.exists(file)) {
                Files.createDirectories(file.getParent());
                Files.writeString(file, GSON.toJson(new ConfigData()));
            }
            ConfigData data = GSON.fromJson(Files.readString(file), ConfigData.class);
            // An empty file parses to null
            MAX_HOMES = (data != null ? data : new ConfigData()).maxHomes;
        } catch (IOException e) {
            main.LOGGER.error("Error loading simplehomes.json", e);
        }
    }
}
