// Stands in for the Fabric loader's reading of a mod's fabric.mod.json.
package host.fabric;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** The parts of one fabric.mod.json that the launcher uses. */
public record FabricModJson(String id, List<String> mainEntrypoints, List<String> mixinConfigs) {

    /** Reads every fabric.mod.json on the class path, one per mod. */
    public static List<FabricModJson> readAll(ClassLoader classLoader) throws IOException {
        List<FabricModJson> mods = new ArrayList<>();
        for (URL url : Collections.list(classLoader.getResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                mods.add(read(JsonParser.parseReader(reader).getAsJsonObject()));
            }
        }
        return mods;
    }

    static FabricModJson read(JsonObject json) {
        JsonObject entrypoints = json.has("entrypoints") ? json.getAsJsonObject("entrypoints") : new JsonObject();
        return new FabricModJson(json.get("id").getAsString(), strings(entrypoints.getAsJsonArray("main")), strings(json.getAsJsonArray("mixins")));
    }

    private static List<String> strings(JsonArray array) {
        List<String> list = new ArrayList<>();
        if (array != null) {
            for (JsonElement element : array) {
                // Each entry must be a string here. fabric.mod.json also allows object entries for
                // mixins and entrypoints, and getAsString throws on those.
                list.add(element.getAsString());
            }
        }
        return list;
    }

}
