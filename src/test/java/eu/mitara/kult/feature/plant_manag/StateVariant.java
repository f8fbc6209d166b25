package eu.mitara.kult.feature.plant_manag;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/** The stand-in's example state with some of its text replaced, for the apps a test class starts. */
public final class StateVariant {

    /** The thermostat TH0001 has geofencing configured (deviceconfig bit 1). */
    public static final String[] GEOFENCING_CONFIGURED = {"\"deviceconfig\": 6, \"deviceEnable\": 6", "\"deviceconfig\": 7, \"deviceEnable\": 7"};

    private StateVariant() {
    }

    /** Call from @BeforeClass; pairs of text to find and its replacement. */
    public static void use(String... replacements) throws IOException {
        String state = new String(Files.readAllBytes(Paths.get("stubs/server/example-state.json")), StandardCharsets.UTF_8);
        for (int i = 0; i < replacements.length; i += 2) {
            if (!state.contains(replacements[i])) throw new IllegalStateException("not in the example state: " + replacements[i]);
            state = state.replace(replacements[i], replacements[i + 1]);
        }
        Path file = Files.createTempFile("kult-state", ".json");
        file.toFile().deleteOnExit();
        Files.write(file, state.getBytes(StandardCharsets.UTF_8));
        System.setProperty("kult.state", file.toString());
    }

    /** Call from @AfterClass. */
    public static void clear() {
        System.clearProperty("kult.state");
    }
}
