package com.ixnotec.vlib.io.json.typedconfig;

import com.google.common.collect.Maps;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixnotec.vlib.io.FileUtils;
import com.ixnotec.vlib.io.JsonUtil;
import com.ixnotec.vlib.io.json.typedconfig.property.PropBase;
import com.ixnotec.vlib.io.json.typedconfig.property.PropParserBase;
import com.ixnotec.vlib.io.json.typedconfig.property.properties.PropBoolean;
import com.ixnotec.vlib.io.json.typedconfig.property.properties.PropChar;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

/**
 * Named typed properties and named sub-configs, kept in one JSON file:
 * <pre>
 * {"properties": {"enabled": {"type": "bool", "value": true}}, "sub_configs": {"id": {...}}}
 * </pre>
 * The type names the parser that reads the value back. A sub-config has no file of its own; it
 * is saved inside its parent.
 */
public class TypedJsonConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Type id -> parser, for every property type.
     */
    private static final Map<String, PropParserBase> PARSERS = Maps.newHashMap();

    static {
        register(PropBoolean.PARSER);
        register(PropChar.PARSER);
    }

    protected final String filePath;
    protected String id;
    protected final Map<String, PropBase<?>> properties = Maps.newLinkedHashMap();
    protected final Map<String, TypedJsonConfig> subConfigs = Maps.newLinkedHashMap();

    /**
     * @param filePath The file to load from and save to, null for a sub-config
     */
    public TypedJsonConfig(String filePath) {
        this.filePath = filePath;
    }

    private static void register(PropParserBase parser) {
        PARSERS.put(parser.getTypeId(), parser);
    }

    public String getFilePath() {
        return filePath;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public PropBase<?> get(String key) {
        return properties.get(key);
    }

    public void set(String key, PropBase<?> prop) {
        properties.put(key, prop);
    }

    public TypedJsonConfig getSubConfig(String id) {
        return subConfigs.computeIfAbsent(id, i -> {
            TypedJsonConfig sub = new TypedJsonConfig(null);
            sub.setId(i);
            return sub;
        });
    }

    /**
     * Adds what the file holds to this config. An entry whose type is unknown or whose value does
     * not parse is skipped, so a later read gives its default.
     */
    public void load() throws IOException {
        try (Reader reader = Files.newBufferedReader(Path.of(filePath))) {
            fromJson(JsonParser.parseReader(reader).getAsJsonObject());
        }
    }

    /**
     * Writes the file, creating missing parent directories.
     */
    public void save() throws IOException {
        FileUtils.makeDirectories(new File(filePath));
        try (Writer writer = Files.newBufferedWriter(Path.of(filePath))) {
            GSON.toJson(toJson(), writer);
        }
    }

    protected void fromJson(JsonObject json) {
        JsonObject props = JsonUtil.getAsJsonObject(json, "properties");
        if (props != null) {
            for (Map.Entry<String, JsonElement> entry : props.entrySet()) {
                if (!entry.getValue().isJsonObject()) continue;
                JsonObject prop = entry.getValue().getAsJsonObject();
                PropParserBase parser = PARSERS.get(JsonUtil.getAsString(prop, "type"));
                if (parser == null || prop.get("value") == null) continue;
                try {
                    properties.put(entry.getKey(), (PropBase<?>) parser.fromJson(prop.get("value")));
                } catch (Exception e) {
                    // the default takes its place
                }
            }
        }

        JsonObject subs = JsonUtil.getAsJsonObject(json, "sub_configs");
        if (subs != null) {
            for (String subId : subs.keySet()) {
                JsonObject sub = JsonUtil.getAsJsonObject(subs, subId);
                if (sub != null) getSubConfig(subId).fromJson(sub);
            }
        }
    }

    @SuppressWarnings("unchecked")
    protected JsonObject toJson() {
        JsonObject props = new JsonObject();
        properties.forEach((key, prop) -> {
            JsonObject jp = new JsonObject();
            jp.addProperty("type", prop.getParser().getTypeId());
            try {
                jp.add("value", prop.getParser().toJson(prop));
            } catch (Exception e) {
                throw new IllegalStateException("Cannot write config key " + key, e);
            }
            props.add(key, jp);
        });

        JsonObject subs = new JsonObject();
        subConfigs.forEach((subId, sub) -> subs.add(subId, sub.toJson()));

        JsonObject json = new JsonObject();
        json.add("properties", props);
        json.add("sub_configs", subs);
        return json;
    }
}
