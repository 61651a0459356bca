// Stands in for JEI: loads a mod's plug-in as JEI does, then looks recipes up by a focused item.
package host.jei;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import host.mixin.MixinClassLoader;
import host.mixin.MixinHost;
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
 * Usage: JeiHost mixin-config plugin-class input|output|catalyst item-id. JEI runs in the client,
 * where the loader has applied the mods' mixins: the host starts Mixin with the config given, then
 * creates the plug-in (a class marked {@link JeiPlugin}) through the transforming loader, registers
 * it (categories, catalysts, advanced, then the runtime), prints what it registered and the
 * recipes its recipe manager plug-ins give for the focused item.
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
        if (args.length < 4) {
            System.err.println("Usage: JeiHost mixin-config plugin-class input|output|catalyst item-id");
            System.exit(2);
        }
        MixinClassLoader loader = MixinHost.start("client", List.of(args[0]));
        // The rest runs in the transforming loader, which loads the plug-in, JEI and the game.
        try {
            Class.forName(JeiHost.class.getName(), true, loader).getMethod("run", String[].class).invoke(null, (Object) args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /** The arguments as main takes them; called by main through the transforming loader. */
    public static void run(String[] args) throws Exception {
        Class<?> pluginClass = Class.forName(args[1], false, JeiHost.class.getClassLoader());
        if (!pluginClass.isAnnotationPresent(JeiPlugin.class)) {
            System.err.println(args[1] + " is not marked @JeiPlugin");
            System.exit(1);
        }
        IModPlugin plugin = (IModPlugin) pluginClass.getDeclaredConstructor().newInstance();
        JeiHost jei = load(plugin);

        System.out.println("plug-in " + plugin.getPluginUid());
        jei.categories.forEach((type, category) -> System.out.println(
                "category " + type + " \"" + category.getTitle().getString() + "\" catalysts " + jei.getCatalysts(type)));

        RecipeIngredientRole role = RecipeIngredientRole.valueOf(args[2].toUpperCase(Locale.ROOT));
        Item item = BuiltInRegistries.f_257033_.m_6612_(new ResourceLocation(args[3])).orElseThrow(
                () -> new IllegalArgumentException("No item " + args[3]));
        ItemStack focused = new ItemStack(item);
        System.out.println("focus " + role + " " + focused);
        Map<RecipeType<?>, List<Object>> found = jei.lookup(role, focused);
        if (found.isEmpty()) {
            System.out.println("  no recipes");
        }
        found.forEach((type, recipes) -> recipes.forEach(r -> System.out.println("  " + type + ": " + r)));
    }
}
