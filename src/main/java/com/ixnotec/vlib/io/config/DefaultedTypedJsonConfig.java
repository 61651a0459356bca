package com.ixnotec.vlib.io.config;

import com.google.common.collect.Maps;
import com.ixnotec.vlib.io.FileUtils;
import com.ixnotec.vlib.io.json.typedconfig.TypedJsonConfig;
import com.ixnotec.vlib.io.json.typedconfig.property.PropBase;
import com.ixnotec.vlib.io.json.typedconfig.property.properties.PropBoolean;
import com.ixnotec.vlib.util.local.ILocalizer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

/**
 * A TypedJsonConfig read through defaults. A key that is missing, or holds another type, takes
 * the default, which is stored in the config and so written on the next save. Every read also
 * records the key's default and documentation key for the documentation file.
 */
public class DefaultedTypedJsonConfig implements IDefaultedConfig {

    protected final TypedJsonConfig config;
    protected final Map<String, PropBase<?>> defaults = Maps.newLinkedHashMap();
    protected final Map<String, String> docKeys = Maps.newLinkedHashMap();
    protected final Map<String, DefaultedTypedJsonConfig> subConfigs = Maps.newLinkedHashMap();

    public DefaultedTypedJsonConfig(TypedJsonConfig config) {
        this.config = config;
    }

    @Override
    public boolean getBoolean(String key, boolean dflt, String docKey) {
        PropBase<?> prop = config.get(key);
        if (!(prop instanceof PropBoolean)) {
            prop = new PropBoolean(dflt);
            config.set(key, prop);
        }
        // The first read of a key decides the default and documentation that are recorded.
        defaults.putIfAbsent(key, new PropBoolean(dflt));
        docKeys.putIfAbsent(key, docKey);
        return ((PropBoolean) prop).getValue();
    }

    @Override
    public IDefaultedConfig getSubConfig(String id) {
        return subConfigs.computeIfAbsent(id, i -> new DefaultedTypedJsonConfig(config.getSubConfig(i)));
    }

    /**
     * Loads the file, if this config has one (a sub-config is loaded with its parent). A file that
     * can't be read is reported and leaves the defaults in place.
     */
    public void loadIfConfig() {
        if (!hasFile()) return;
        try {
            config.load();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the file, if this config has one (a sub-config is saved with its parent).
     */
    public void saveIfConfig() {
        if (!hasFile()) return;
        try {
            config.save();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the keys read so far, with their type, default and localized description, to the
     * config's path with "-documentation.txt" in place of ".json", e.g. "foo-client.json" gives
     * "foo-client-documentation.txt". A sub-config has no file; its keys are in its parent's.
     */
    public void saveDocumentationIfConfig(ILocalizer localizer) {
        if (!hasFile()) return;
        String path = config.getFilePath();
        if (path.endsWith(".json")) path = path.substring(0, path.length() - ".json".length());
        path += "-documentation.txt";

        StringBuilder doc = new StringBuilder();
        doc.append(config.getId() != null ? config.getId() : config.getFilePath()).append('\n');
        appendDocumentation(doc, localizer, "  ");
        try {
            FileUtils.makeDirectories(new File(path));
            Files.writeString(Path.of(path), doc.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    protected void appendDocumentation(StringBuilder doc, ILocalizer localizer, String indent) {
        defaults.forEach((key, prop) -> {
            doc.append(indent).append(key).append(" (").append(prop.getParser().getTypeId())
                    .append(", default ").append(prop.getValue());
            if (!prop.getExtra().isEmpty()) doc.append(", ").append(prop.getExtra());
            doc.append("): ").append(localizer.toLoc(docKeys.get(key))).append('\n');
        });
        subConfigs.forEach((id, sub) -> {
            doc.append(indent).append('[').append(id).append("]\n");
            sub.appendDocumentation(doc, localizer, indent + "  ");
        });
    }

    private boolean hasFile() {
        return config.getFilePath() != null;
    }
}
