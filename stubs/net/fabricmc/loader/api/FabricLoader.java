// Stand-in for Fabric Loader: the config folder and the entrypoints that fabric.mod.json lists.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /** run/config under the working directory, created when missing. */
    public Path getConfigDir() {
        Path dir = Path.of("run", "config").toAbsolutePath();
        dir.toFile().mkdirs();
        return dir;
    }

    /** Creates each class that fabric.mod.json lists under this entrypoint key. */
    public <T> List<T> getEntrypoints(String key, Class<T> type) throws Exception {
        List<T> entrypoints = new ArrayList<>();
        try (InputStream in = FabricLoader.class.getResourceAsStream("/fabric.mod.json")) {
            String json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            for (JsonElement name : JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray(key)) {
                entrypoints.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
            }
        }
        return entrypoints;
    }
}
