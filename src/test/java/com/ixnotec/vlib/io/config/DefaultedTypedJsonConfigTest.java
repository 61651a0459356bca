/*
 * Tests the defaulted config wrapper against a file in a temporary folder. Values in the file win
 * over the defaults passed to the getters, and keys the file lacks answer with the default and are
 * written back on save. Entries that no getter read survive the save. A documentation text file
 * written beside the config lists each key with its type, default and looked-up text. A second
 * test covers a malformed boolean and a char outside its valid values.
 */
package com.ixnotec.vlib.io.config;

import com.ixnotec.vlib.io.json.typedconfig.TypedJsonConfig;
import com.ixnotec.vlib.io.json.typedconfig.property.properties.PropChar;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.*;

class DefaultedTypedJsonConfigTest {

    /** Opens the config the way Mod.loadConfigs does. */
    private static DefaultedTypedJsonConfig open(Path file) {
        TypedJsonConfig tjc = new TypedJsonConfig(file.toString());
        tjc.setId("foo-client");
        DefaultedTypedJsonConfig config = new DefaultedTypedJsonConfig(tjc);
        // Loading is skipped when the file does not exist, so the getters fall back to their
        // defaults.
        if (Files.exists(file)) config.loadIfConfig();
        return config;
    }

    @Test
    void readsTheFileSavesDefaultsAndWritesDocumentation(@TempDir Path dir) throws Exception {
        Path file = dir.resolve("config/foo/foo-client.json");
        Files.createDirectories(file.getParent());
        Files.writeString(file, "{\"properties\": {\"generate_documentation\": {\"type\": \"bool\", \"value\": true},"
                + " \"separator\": {\"type\": \"ch\", \"value\": \";\"}}}");

        DefaultedTypedJsonConfig config = open(file);
        assertTrue(config.getBoolean("generate_documentation", false, "valkyrielib.documentation.enabled"));
        assertFalse(config.getBoolean("fast_mode", false, "foo.fast_mode"));
        assertTrue(config.getSubConfig("machines").getBoolean("enabled", true, "valkyrielib.module.enabled"));
        config.saveIfConfig();
        // Each key's description comes from this function, so the checks below look for "text of"
        // followed by the key.
        config.saveDocumentationIfConfig(key -> "text of " + key);

        // The defaults were written back: read with the opposite defaults, the saved values win.
        DefaultedTypedJsonConfig reopened = open(file);
        assertFalse(reopened.getBoolean("fast_mode", true, "foo.fast_mode"));
        assertTrue(reopened.getSubConfig("machines").getBoolean("enabled", false, "valkyrielib.module.enabled"));
        assertTrue(Files.readString(file).contains("\"separator\""), "an entry no code read is kept");

        String doc = Files.readString(dir.resolve("config/foo/foo-client-documentation.txt"));
        // The file holds true for this key, yet the documented default is the false passed to the
        // getter.
        assertTrue(doc.contains("generate_documentation (bool, default false): text of valkyrielib.documentation.enabled"), doc);
        assertTrue(doc.contains("fast_mode (bool, default false): text of foo.fast_mode"), doc);
        assertTrue(doc.contains("[machines]"), doc);
        assertTrue(doc.contains("enabled (bool, default true): text of valkyrielib.module.enabled"), doc);
    }

    @Test
    void aMalformedBooleanTakesTheDefaultAndACharOutsideItsValidOnesIsReplaced(@TempDir Path dir) throws Exception {
        Path file = dir.resolve("foo.json");
        Files.writeString(file, "{\"properties\": {\"fast_mode\": {\"type\": \"bool\", \"value\": \"yes\"}}}");
        // "yes" is a string and not a boolean, so the getter returns its default of true.
        assertTrue(open(file).getBoolean("fast_mode", true, "foo.fast_mode"));
        // 'z' is not among the valid values a, b and c, so the value read back is 'a'.
        assertEquals('a', new PropChar('z', 'a', 'b', 'c').getValue());
    }
}
