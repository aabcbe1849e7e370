/*
 * Drives the mod end to end and checks both the printed lines and the files left behind. Each run
 * starts Main.main with a player name, position, dimension and optional op flag, and feeds it
 * typed commands on standard input. The homes file and config sit at fixed paths, so they carry
 * state between runs within one test and are wiped before each test. Each input line prints one
 * reply and then the position, so the reply to the k-th command (counting from zero) is at index
 * 2k.
 */
package obrivia.simplehomes;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.server.Main;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SimpleHomesTest {
    private static final Path HOMES = Path.of("world", "homes.json");
    private static final Path CONFIG = Path.of("config", "simplehomes.json");
    /**
     * Same name-based UUID that Main builds from "OfflinePlayer:" plus the name, so tests can look
     * for Steve's entry in the homes file.
     */
    private static final String STEVE = UUID.nameUUIDFromBytes("OfflinePlayer:Steve".getBytes(UTF_8)).toString();

    @BeforeEach
    void clearWorldAndConfig() throws Exception {
        Files.deleteIfExists(HOMES);
        // With no config, the next run writes the default limit of 3.
        Files.deleteIfExists(CONFIG);
        // Some tests write the homes file before any run, so its folder must exist.
        Files.createDirectories(HOMES.getParent());
    }

    /**
     * Swaps in the input and a capturing stdout, runs one session until input ends, and restores
     * stdout even if it throws.
     */
    private static String[] run(String input, String... args) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        System.setIn(new ByteArrayInputStream(input.getBytes(UTF_8)));
        System.setOut(new PrintStream(out, true, UTF_8));
        try {
            Main.main(args);
        } finally {
            System.setOut(stdout);
        }
        return out.toString(UTF_8).split("\n");
    }

    private static String[] steve(String input) throws Exception {
        return run(input, "Steve", "10", "64", "-5", "overworld");
    }

    @Test
    void sethomeSavesPositionAndDimensionForLaterRuns() throws Exception {
        assertEquals("Home 'base' set at 10.0, 64.0, -5.0 in minecraft:overworld", steve("sethome base\n")[0]);
        assertTrue(Files.readString(HOMES).contains("\"dimension\": \"minecraft:overworld\""));

        // A new run from the nether reads the home saved by the earlier run and moves Steve across
        // dimensions.
        String[] lines = run("tphome base\n", "Steve", "0", "70", "0", "minecraft:the_nether");
        assertEquals("Teleported to home 'base'.", lines[0]);
        assertEquals("Steve is at 10.0, 64.0, -5.0 in minecraft:overworld", lines[1]);

        // A Latin-1 é is not valid UTF-8; the unchanged size shows sethome failed without
        // rewriting the file.
        byte[] latin1 = "{\"homes\":{\"x\":{\"caf\u00e9\":{}}}}".getBytes("ISO-8859-1");
        Files.write(HOMES, latin1);
        assertTrue(steve("sethome a\n")[0].startsWith("Error: "));
        assertEquals(latin1.length, Files.size(HOMES));
    }

    @Test
    void nonOperatorsKeepAtMostTheConfiguredNumberOfHomes() throws Exception {
        steve("");
        assertTrue(Files.readString(CONFIG).contains("\"maxHomes\": 3"));

        Files.writeString(CONFIG, "{\"maxHomes\": 2}");
        // With a limit of 2, the third sethome fails at index 4, while re-setting the existing 'a'
        // at index 6 still succeeds.
        String[] lines = steve("sethome a\nsethome b\nsethome c\nsethome a\n");
        assertEquals("Error: You have reached the maximum number of homes (2).", lines[4]);
        assertTrue(lines[6].startsWith("Home 'a' set"));
        // The op flag gives permission level 2, which lets a third home through.
        assertTrue(run("sethome c\n", "Steve", "0", "0", "0", "overworld", "op")[0].startsWith("Home 'c' set"));
    }

    @Test
    void deletehomeRemovesTheHomeAndEmptyPlayers() throws Exception {
        String[] lines = steve("sethome a\ndeletehome a\ndeletehome a\n");
        assertEquals("Home 'a' deleted.", lines[2]);
        assertEquals("Error: Home 'a' does not exist.", lines[4]);
        // Deleting the last home drops the player's whole entry.
        assertFalse(Files.readString(HOMES).contains(STEVE));
    }

    @Test
    void tphomeFailsForUnknownNamesAndDimensions() throws Exception {
        // The home's dimension is not loaded, and index 3 shows the failed teleport left Steve in
        // place.
        Files.writeString(HOMES, "{\"homes\":{\"" + STEVE + "\":{\"moon\":{\"dimension\":\"othermod:moon\"}}}}");
        String[] lines = steve("tphome nowhere\ntphome moon\n");
        assertEquals("Error: Home 'nowhere' does not exist.", lines[0]);
        assertEquals("Error: Dimension not loaded: othermod:moon", lines[2]);
        assertEquals("Steve is at 10.0, 64.0, -5.0 in minecraft:overworld", lines[3]);
    }

    @Test
    void tabSuggestsOnlyThisPlayersMatchingHomes() throws Exception {
        run("sethome bunker\n", "Alex", "0", "0", "0", "overworld");
        // The trailing tab asks for suggestions for "tphome b"; matching ignores case, so Beach
        // counts but mine and Alex's bunker do not, and either order passes.
        String suggestions = steve("sethome base\nsethome Beach\nsethome mine\ntphome b\t\n")[6];
        assertTrue(suggestions.matches("Suggestions: \\[(base, Beach|Beach, base)]"), suggestions);
    }

    @Test
    void badNamesAreRefusedAndAnEmptyOrBrokenFileHoldsNoHomes() throws Exception {
        // Two words and no word both give the usage error, ba$e fails the word pattern, and none
        // of them creates the file.
        String[] lines = steve("sethome two words\nsethome\nsethome ba$e\n");
        assertEquals("Error: Usage: sethome <homename>", lines[0]);
        assertEquals(lines[0], lines[2]);
        assertEquals("Error: Invalid word: ba$e", lines[4]);
        assertFalse(Files.exists(HOMES));

        // An empty file and cut-off JSON both read as holding no homes.
        for (String broken : new String[] {"", "{\"homes\":"}) {
            Files.writeString(HOMES, broken);
            assertEquals("Error: Home 'base' does not exist.", steve("tphome base\n")[0]);
        }
    }
}
