package com.ixnotec.vliblegacy.recipe;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.ixnotec.vlib.lib.init.IModPostInit;
import com.ixnotec.vliblegacy.module.IFeature;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.config.ConfigCategory;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * A feature's recipe table: the defaults written in code, plus an override file a server owner
 * edits.
 *
 * <p>Loading happens in {@code postInit}. The table is tracked in two files per feature:
 *
 * <ul>
 *   <li>{@code "<modid>/recipes/<feature>.json"} — the override the server owner edits. It is only
 *       ever written here the first time, when it stores what already exists (the feature's legacy
 *       file, if any). It says how this server's table differs from the defaults.</li>
 *   <li>{@code "<modid>/recipes/<feature>.effective.json"} — the table being used, written out
 *       every load for the server owner to read. Edits here are overwritten on the next launch.</li>
 * </ul>
 *
 * <p>The override is a diff against the defaults, so a default recipe keeps updating as the mod
 * ships changes, while the owner's adds, removals and replacements survive. A second launch
 * finds the override file and reads that directly.
 *
 * @param <R> the recipe type
 */
public class VLRecipeRegistry<R> implements IFeature, IModPostInit {

    private static final Logger LOGGER = LogManager.getLogger("ValkyrieLib");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    private final ResourceLocation id;
    private final RecipeCodec<R> codec;
    private final Supplier<? extends Collection<? extends R>> defaults;

    /**
     * Defaults to no legacy file, so a registry that never calls setLegacyFile just writes an
     * empty override on its first load.
     */
    private Supplier<File> legacyFile = () -> null;
    @Nullable
    private String legacyArrayField;

    /**
     * Empty and unmodifiable until load runs, so getRecipes before postInit returns no recipes
     * rather than null.
     */
    private List<R> recipes = Collections.emptyList();
    private boolean loaded;

    public VLRecipeRegistry(ResourceLocation id, RecipeCodec<R> codec, Supplier<? extends Collection<? extends R>> defaults) {
        this.id = id;
        this.codec = codec;
        this.defaults = defaults;
    }

    /**
     * Points at the table's former file. The first load reads it once, migrates it into the
     * override format, then renames it so it's never read again. Its table is a JSON array;
     * {@code arrayField} names the property holding it when the file's root is an object, or is
     * {@code null} when the root is the array itself.
     */
    public void setLegacyFile(Supplier<File> file, @Nullable String arrayField) {
        this.legacyFile = file;
        this.legacyArrayField = arrayField;
    }

    public ResourceLocation getId() {
        return id;
    }

    public RecipeCodec<R> getCodec() {
        return codec;
    }

    public List<R> getRecipes() {
        return recipes;
    }

    /**
     * Whether {@link #load()} has run and {@link #getRecipes()} holds the effective table.
     */
    public boolean isLoaded() {
        return loaded;
    }

    public File getOverrideFile() {
        return configFile(".json");
    }

    public File getEffectiveFile() {
        return configFile(".effective.json");
    }

    /**
     * Loads this table's defaults and applies any server override.
     */
    public final void load() {
        // The defaults supplier is called once per load, so the migration diff and the apply both
        // work on this same list.
        List<R> defaultRecipes = new ArrayList<>(defaults.get());
        RecipeOverride<R> override = readOverride(defaultRecipes);

        // Recipes are matched by codec.key. The list is wrapped so callers of getRecipes can't
        // change the table.
        this.recipes = Collections.unmodifiableList(override.apply(defaultRecipes, codec::key));
        this.loaded = true;

        // Must follow the assignment above, since writeEffective and onLoaded both read
        // this.recipes.
        writeEffective();
        onLoaded(recipes);
        LOGGER.info("{}: {} recipes ({} defaults, {})",
                id, recipes.size(), defaultRecipes.size(),
                override.isEmpty() ? "no overrides"
                        : override.remove.size() + " removed, " + override.add.size() + " added or replaced"
                        + (override.replaceDefaults ? ", defaults replaced" : ""));
    }

    /** Hook for subclasses that precompute from the loaded recipes. */
    protected void onLoaded(List<R> recipes) {
    }

    @Override
    public void initFeature(ConfigCategory config) {
        // nothing; recipes load at postInit.
    }

    @Override
    public void postInit(FMLPostInitializationEvent event) {
        load();
    }

    private File configFile(String suffix) {
        return new File(Loader.instance().getConfigDir(),
                id.func_110624_b() + "/recipes/" + id.func_110623_a() + suffix);
    }

    /** Reads the override file, or, first time, migrates the legacy file into one. */
    private RecipeOverride<R> readOverride(List<R> defaultRecipes) {
        File file = getOverrideFile();

        // Once an override file exists it always wins, and the legacy file is not looked at again.
        if (file.exists()) {
            try {
                // A root that isn't an object throws here and is caught below. The broken file is
                // left as it is for the owner to fix, not rewritten.
                return parseOverride(parseJson(file).getAsJsonObject());
            } catch (IOException | RuntimeException e) {
                LOGGER.error("{}: couldn't read {}, so its defaults apply unchanged: {}", id, file, e.toString());
                return RecipeOverride.none();
            }
        }

        File legacy = legacyFile.get();
        // With no legacy file, an empty override is still written so the owner has a file to edit.
        RecipeOverride<R> override = RecipeOverride.none();

        if (legacy != null && legacy.exists()) {
            try {
                override = migrate(legacy, defaultRecipes);
            } catch (IOException | RuntimeException e) {
                // Don't write an override out of a file we couldn't read, or a later launch would
                // trust it and silently drop the whole table.
                LOGGER.error("{}: couldn't migrate {}, so its defaults apply unchanged: {}", id, legacy, e.toString());
                return RecipeOverride.none();
            }
        }

        // Written before the rename, so if the rename fails the next launch still finds this file
        // and skips the legacy one.
        writeOverride(file, override);

        // Renamed to the same path plus ".migrated". This is only tried when the legacy file was
        // actually there.
        if (legacy != null && legacy.exists() && !legacy.renameTo(new File(legacy.getPath() + ".migrated"))) {
            LOGGER.warn("{}: migrated {} but couldn't rename it; it's no longer read", id, legacy);
        }

        return override;
    }

    /** Diffs a legacy table into the override format. */
    private RecipeOverride<R> migrate(File legacy, List<R> defaultRecipes) throws IOException {
        JsonElement root = parseJson(legacy);
        // A null arrayField means the root is the array. A missing property gives null, which
        // fails in readRecipes and is caught by readOverride as an unreadable legacy file.
        JsonArray table = legacyArrayField == null
                ? root.getAsJsonArray()
                : root.getAsJsonObject().getAsJsonArray(legacyArrayField);

        List<R> tableRecipes = readRecipes(table, legacy.getName());
        // Two recipes with the same key count as equal only when they serialize to identical JSON,
        // so any changed field lands in "add".
        RecipeOverride<R> override = RecipeOverride.diff(defaultRecipes, tableRecipes, codec::key,
                (first, second) -> codec.write(first).equals(codec.write(second)));

        LOGGER.info("{}: migrated {} into {}: {} defaults removed, {} recipes added or changed",
                id, legacy, getOverrideFile().getName(), override.remove.size(), override.add.size());
        return override;
    }

    private RecipeOverride<R> parseOverride(JsonObject json) {
        // A missing "replace_defaults" means false.
        boolean replaceDefaults = json.has("replace_defaults") && json.get("replace_defaults").getAsBoolean();

        List<String> remove = new ArrayList<>();
        if (json.has("remove")) {
            for (JsonElement key : json.getAsJsonArray("remove")) {
                // Keys go through the codec's normalizeKey so they compare the same way as
                // codec.key on the defaults.
                remove.add(codec.normalizeKey(key.getAsString()));
            }
        }

        // A missing "add" means no additions. The quoted name only labels skipped entries in the
        // log.
        List<R> add = json.has("add") ? readRecipes(json.getAsJsonArray("add"), "\"add\"") : Collections.emptyList();
        return new RecipeOverride<>(replaceDefaults, remove, add);
    }

    /** Reads each recipe in a JSON array, skipping any that don't parse. */
    private List<R> readRecipes(JsonArray array, String where) {
        List<R> read = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            try {
                // A non-object element throws here too and is skipped, so one bad entry never
                // drops the rest. The logged index counts from 0.
                read.add(codec.read(array.get(i).getAsJsonObject()));
            } catch (RuntimeException e) {
                LOGGER.error("{}: skipping recipe {} of {}: {}", id, i, where, e.getMessage());
            }
        }
        return read;
    }

    private void writeOverride(File file, RecipeOverride<R> override) {
        String effective = getEffectiveFile().getName();
        JsonObject json = new JsonObject();
        // Only informational; parseOverride never reads "_readme".
        json.addProperty("_readme", "Changes to " + id + "'s default recipes. "
                + "\"remove\" lists the ids of defaults to drop. "
                + "\"add\" adds recipes, each replacing the recipe with its id. "
                + "\"replace_defaults\": true starts from no defaults at all. "
                + effective + " lists the recipes in effect; it's rewritten every launch.");
        json.addProperty("replace_defaults", override.replaceDefaults);

        JsonArray remove = new JsonArray();
        override.remove.forEach(key -> remove.add(new JsonPrimitive(key)));
        json.add("remove", remove);

        json.add("add", writeRecipes(override.add));
        writeJson(file, json);
    }

    private void writeEffective() {
        JsonObject json = new JsonObject();
        json.addProperty("_readme", "The recipes " + id + " loaded with. Rewritten every launch: "
                + "change them in " + getOverrideFile().getName() + ".");
        json.add("recipes", writeRecipes(recipes));
        writeJson(getEffectiveFile(), json);
    }

    private JsonArray writeRecipes(List<R> recipes) {
        JsonArray array = new JsonArray();
        recipes.forEach(recipe -> array.add(codec.write(recipe)));
        return array;
    }

    private static JsonElement parseJson(File file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            JsonElement json = new JsonParser().parse(reader);
            // An empty file parses to JsonNull. Throwing makes the caller treat it as unreadable
            // instead of failing later on a null root.
            if (json.isJsonNull()) {
                throw new JsonParseException("the file is empty");
            }
            return json;
        }
    }

    private static void writeJson(File file, JsonElement json) {
        try {
            // Creates the per-mod recipes directory on the first write.
            Files.createDirectories(file.getParentFile().toPath());
            try (Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
                GSON.toJson(json, writer);
            }
        } catch (IOException e) {
            // Write failures are only logged, and the loaded table stays in use.
            LOGGER.error("Couldn't write {}: {}", file, e.toString());
        }
    }
}
