/*
 * Round-trips the timer settings through saveConfig and loadConfig, then loads a file with only
 * one key and one that is not valid JSON.
 */
package pribetix.twopointsix.client;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static pribetix.twopointsix.client.PribeTix262Client.*;

class ConfigTest extends HostTest {
    @Test
    void savedSettingsAreReadBackOnTheNextStart() {
        showTimer = false;
        timerColor = 0xFFFF5555;
        timerScale = 200;
        timerX = 40;
        timerY = 50;
        saveConfig();
        // Resetting between saving and loading means the asserted values can only have come from
        // the file.
        backToDefaults();
        loadConfig();
        assertEquals("false #FFFF5555 200% (40, 50)", settings());
    }

    @Test
    void missingKeysKeepTheirValuesAndABrokenFileChangesNothing() throws Exception {
        Files.writeString(config, "{\"timerX\": 50}");
        loadConfig();
        assertEquals("true #FF00FF00 100% (50, 10)", settings());
        Files.writeString(config, "{\"timerY\": 70, broken");
        loadConfig();
        // timerX stays 50 from the earlier load, and the timerY of 70 in the broken file is never
        // applied.
        assertEquals("true #FF00FF00 100% (50, 10)", settings());
    }
}
