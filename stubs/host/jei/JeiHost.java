// Stands in for JEI: loads a mod's plug-in as JEI does in the game's client, then looks recipes up by a focused item.
package host.jei;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import host.fabric.FabricGame;
import host.fabric.FabricHost;
import host.game.Game;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.ingredients.ITypedIngredient;
import mezz.jei.api.recipe.IFocus;
import mezz.jei.api.recipe.IRecipeManager;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.advanced.IRecipeManagerPlugin;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IAdvancedRegistration;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.runtime.IJeiRuntime;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Usage: JeiHost plugin-class input|output|catalyst item-id [data-pack folder ...] [--use namespace:block].
 * JEI runs in the game's client: the host starts the game as the Fabric host does on the client
 * (the mods' mixins, their entrypoints, the data packs, the player's login), then, with the player
 * in the world, creates the plug-in (a class marked {@link JeiPlugin}), registers it (categories,
 * catalysts, advanced, then the runtime), prints what it registered and the recipes its recipe
 * manager plug-ins give for the focused item.
 */
public final class JeiHost implements IRecipeCategoryRegistration, IRecipeCatalystRegistration, IAdvancedRegistration,
        IJeiRuntime, IRecipeManager, IJeiHelpers, IGuiHelper {

    private final Map<RecipeType<?>, IRecipeCategory<?>> categories = new LinkedHashMap<>();
    private final Map<RecipeType<?>, List<ItemStack>> catalysts = new LinkedHashMap<>();
    private final List<IRecipeManagerPlugin> recipeManagerPlugins = new ArrayList<>();

    private JeiHost() {
    }

    /** Registers the plug-in in JEI's order and hands it the runtime. */
    public static JeiHost load(IModPlugin plugin) {
        JeiHost jei = new JeiHost();
        plugin.registerCategories(jei);
        plugin.registerRecipeCatalysts(jei);
        plugin.registerAdvanced(jei);
        plugin.onRuntimeAvailable(jei);
        return jei;
    }

    public Map<RecipeType<?>, IRecipeCategory<?>> getCategories() {
        return this.categories;
    }

    public List<ItemStack> getCatalysts(RecipeType<?> recipeType) {
        return this.catalysts.getOrDefault(recipeType, List.of());
    }

    /** The recipes, by category, that the recipe manager plug-ins give for the focused ingredient. */
    public <V> Map<RecipeType<?>, List<Object>> lookup(RecipeIngredientRole role, V ingredient) {
        Focus<V> focus = new Focus<>(role, ingredient);
        Map<RecipeType<?>, List<Object>> found = new LinkedHashMap<>();
        for (IRecipeManagerPlugin managerPlugin : this.recipeManagerPlugins) {
            for (RecipeType<?> type : managerPlugin.getRecipeTypes(focus)) {
                IRecipeCategory<?> category = this.categories.get(type);
                if (category != null) {
                    found.computeIfAbsent(type, t -> new ArrayList<>()).addAll(managerPlugin.getRecipes(category, focus));
                }
            }
        }
        return found;
    }

    @Override
    public IJeiHelpers getJeiHelpers() {
        return this;
    }

    @Override
    public IGuiHelper getGuiHelper() {
        return this;
    }

    @Override
    public void addRecipeCategories(IRecipeCategory<?>... recipeCategories) {
        for (IRecipeCategory<?> category : recipeCategories) {
            this.categories.put(category.getRecipeType(), category);
        }
    }

    @Override
    public void addRecipeCatalyst(ItemStack catalyst, RecipeType<?>... recipeTypes) {
        for (RecipeType<?> type : recipeTypes) {
            this.catalysts.computeIfAbsent(type, t -> new ArrayList<>()).add(catalyst);
        }
    }

    @Override
    public void addRecipeManagerPlugin(IRecipeManagerPlugin recipeManagerPlugin) {
        this.recipeManagerPlugins.add(recipeManagerPlugin);
    }

    @Override
    public IRecipeManager getRecipeManager() {
        return this;
    }

    @Override
    public void unhideRecipeCategory(RecipeType<?> recipeType) {
        // The host hides no category (it has no player to hide one), so all stay shown.
    }

    private record Focus<V>(RecipeIngredientRole role, V ingredient) implements IFocus<V>, ITypedIngredient<V> {

        @Override
        public ITypedIngredient<V> getTypedValue() {
            return this;
        }

        @Override
        public RecipeIngredientRole getRole() {
            return this.role;
        }

        @Override
        public V getIngredient() {
            return this.ingredient;
        }
    }

    public static void main(String[] args) throws Throwable {
        if (args.length < 3) {
            System.err.println("Usage: JeiHost plugin-class input|output|catalyst item-id [data-pack folder ...] [--use namespace:block]");
            System.exit(2);
        }
        // The rest runs in the transforming loader, which loads the game, the mods, the plug-in and JEI.
        FabricHost.launch("client", JeiHost.class.getName(), args);
    }

    /** The arguments as main takes them; called by main through the transforming loader. */
    public static void run(String[] args) throws Exception {
        Class<?> pluginClass = Class.forName(args[0], false, JeiHost.class.getClassLoader());
        if (!pluginClass.isAnnotationPresent(JeiPlugin.class)) {
            System.err.println(args[0] + " is not marked @JeiPlugin");
            System.exit(1);
        }
        List<String> game = new ArrayList<>(List.of("client"));
        game.addAll(Arrays.asList(args).subList(3, args.length));
        Game.inWorld = () -> show((IModPlugin) pluginClass.getDeclaredConstructor().newInstance(), args[1], args[2]);
        FabricGame.run(game.toArray(String[]::new));
    }

    private static Void show(IModPlugin plugin, String focusRole, String itemId) {
        JeiHost jei = load(plugin);

        System.out.println("plug-in " + plugin.getPluginUid());
        jei.categories.forEach((type, category) -> System.out.println(
                "category " + type + " \"" + category.getTitle().getString() + "\" catalysts " + jei.getCatalysts(type)));

        RecipeIngredientRole role = RecipeIngredientRole.valueOf(focusRole.toUpperCase(Locale.ROOT));
        Item item = BuiltInRegistries.f_257033_.m_6612_(new ResourceLocation(itemId)).orElseThrow(
                () -> new IllegalArgumentException("No item " + itemId));
        ItemStack focused = new ItemStack(item);
        System.out.println("focus " + role + " " + focused);
        Map<RecipeType<?>, List<Object>> found = jei.lookup(role, focused);
        if (found.isEmpty()) {
            System.out.println("  no recipes");
        }
        found.forEach((type, recipes) -> recipes.forEach(r -> System.out.println("  " + type + ": " + r)));
        return null;
    }
}
