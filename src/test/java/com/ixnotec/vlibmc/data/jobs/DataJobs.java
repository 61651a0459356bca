/*
 * Tests the recipe data jobs, with each public static method run as one dynamic test. Static
 * fields initialise from top to bottom, so CLIENT is built under the client side before the
 * server-side INGREDIENTS registry, which the static block then fills once from the "base" pack.
 * Other tests build a fresh registry through load, which runs reload over datapack folders found
 * under /datapacks on the classpath. Ingredients are checked by testing inputs against item
 * stacks, fluid stacks and block states, and by requesting outputs. recipesReachAClient drives the
 * network kept by LoaderParts.INSTANCE, whose side field and list of sent packets are shared by
 * every test.
 */
package com.ixnotec.vlibmc.data.jobs;

import com.ixnotec.vlibfabric.fluid.FabricFluidStack;
import com.ixnotec.vlibmc.data.recipe.network.RecipePacket;
import com.ixnotec.vlibmc.util.game.RegistryUtil;
import com.ixnotec.vlibmc.util.side.Side;
import com.ixnotec.vlibmc.util.wrapped.VLID;
import com.ixnotec.vlibmc.world.container.fluid.IFluidStack;
import com.ixnotec.vlibmc.world.level.util.BlockStateUtil;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.TagParser;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.MultiPackResourceManager;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.server.packs.resources.SimpleReloadInstance;
import net.minecraft.tags.TagManager;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The data jobs as a calling mod meets them, run by DataTest inside the loader whose mixins hand
 * the tests' LoaderParts to VLibMC. Each public static method is one test.
 */
@SuppressWarnings("unchecked")
public class DataJobs {

    /**
     * Registers a new Item under testmod:tin_ingot when the class initialises; the item_tag checks
     * use it as the item the selector leaves out on input but prefers for output.
     */
    static final Item TIN = Registry.m_122961_(BuiltInRegistries.f_257033_, new ResourceLocation("testmod", "tin_ingot"), new Item(new Item.Properties()));

    /**
     * The ingredients recipe type on a client, made before the server's, so that the recipe
     * packets for it reach this one.
     */
    static final GrindingRegistry CLIENT = onClient(() -> new GrindingRegistry("ingredients"));
    /**
     * INGREDIENTS is the server-side registry read by the ingredient tests and sent to CLIENT; it
     * must be created after CLIENT, which field order guarantees.
     */
    static final GrindingRegistry INGREDIENTS = new GrindingRegistry("ingredients");
    static final GrindingSerializer INGREDIENTS_SERIALIZER = new GrindingSerializer(INGREDIENTS);

    static {
        // The ingredient tests read INGREDIENTS without loading it themselves, so they depend on
        // this single load of the base pack.
        reload(List.of(INGREDIENTS_SERIALIZER), "base");
    }

    public static void recipesLandInTheRegistry() {
        // A fresh registry on each load call, so one test's packs never leak into another's.
        GrindingRegistry registry = load("grinding", "base");

        // "broken" stays out while its siblings load, so one bad recipe file does not stop the
        // others.
        assertTrue(registry.recipes.keySet().containsAll(List.of(id("iron"), id("stone"), id("diamond"))));
        assertFalse(registry.recipes.containsKey(id("broken")));
        GrindingRecipe iron = registry.recipes.get(id("iron"));
        assertEquals(id("iron"), iron.getRecipeID());
        // The iron input accepts two ingots and refuses one.
        assertTrue(iron.input.test(stack("minecraft:iron_ingot", 2)));
        assertFalse(iron.input.test(stack("minecraft:iron_ingot", 1)));
        assertEquals(item("minecraft:diamond"), ((ItemStack) iron.output.requestFirst()).m_41720_());
    }

    public static void higherPackReplacesDisablesOrMerges() {
        // Packs later in the list rank higher: "override" sits above "base".
        GrindingRegistry registry = load("grinding", "base", "override");

        GrindingRecipe iron = registry.recipes.get(id("iron"));
        // The override's iron recipe replaces the base one: a single ingot now passes and the
        // output is compared with gold.
        assertTrue(iron.input.test(stack("minecraft:iron_ingot", 1)));
        assertEquals(item("minecraft:gold_ingot"), ((ItemStack) iron.output.requestFirst()).m_41720_());
        // The override pack disables stone, so its id is gone rather than merely changed.
        assertFalse(registry.recipes.containsKey(id("stone")));
        // No override: the registry's mergeNoOverride keeps the lower pack's recipe.
        assertEquals(1, ((ItemStack) registry.recipes.get(id("diamond")).output.requestFirst()).m_41613_());
        // A higher pack's recipe needing a missing mod of its list counts as absent, so it replaces nothing.
        assertEquals(item("minecraft:iron_ingot"), ((ItemStack) registry.recipes.get(id("without_missing_mod")).output.requestFirst()).m_41720_());
    }

    public static void failingConditionKeepsARecipeOut() {
        GrindingRegistry registry = load("grinding", "base");

        // needs_missing_mod asks for a mod that LoaderParts.isModLoaded does not list, so its
        // condition fails and the recipe is never added.
        assertFalse(registry.recipes.containsKey(id("needs_missing_mod")));
        assertTrue(registry.recipes.containsKey(id("without_missing_mod")));
    }

    public static void itemIngredientsMatchAndReject() {
        checkItemIngredients(INGREDIENTS);
    }

    /**
     * Shared by the server registry and CLIENT, so the same checks prove the JSON load and the
     * network round trip give equal ingredients.
     */
    static void checkItemIngredients(GrindingRegistry registry) {
        GrindingRecipe item = registry.recipes.get(id("item"));
        // Three iron ingots pass; one ingot, or three gold, fail.
        assertTrue(item.input.test(stack("minecraft:iron_ingot", 3)));
        assertFalse(item.input.test(stack("minecraft:iron_ingot", 1)));
        assertFalse(item.input.test(stack("minecraft:gold_ingot", 3)));
        assertEquals(2, ((ItemStack) item.output.requestFirst()).m_41613_());

        GrindingRecipe itemStack = registry.recipes.get(id("itemstack"));
        ItemStack sword = stack("minecraft:diamond_sword", 1);
        // The same sword is reused with a different tag at the next step, so only the tag decides
        // the result: Damage 3 matches, Damage 4 does not.
        sword.m_41751_(TagParser.m_129359_("{Damage:3}"));
        assertTrue(itemStack.input.test(sword));
        sword.m_41751_(TagParser.m_129359_("{Damage:4}"));
        assertFalse(itemStack.input.test(sword));
        assertEquals(0, ((ItemStack) itemStack.output.requestFirst()).m_41773_());

        // The selector leaves out the testmod namespace on input; output prefers testmod.
        GrindingRecipe tag = registry.recipes.get(id("item_tag"));
        assertTrue(tag.input.test(stack("minecraft:gold_ingot", 1)));
        assertFalse(tag.input.test(new ItemStack(TIN)));
        assertFalse(tag.input.test(stack("minecraft:diamond", 1)));
        // The output request lists exactly TIN, the testmod item the selector prefers.
        assertEquals(List.of(TIN), items(tag.output.request()));
        assertEquals(2, ((ItemStack) tag.output.requestFirst()).m_41613_());

        // On this loader ("fabric") the tag is c:iron_ingots, not forge:ingots/iron.
        GrindingRecipe modloader = registry.recipes.get(id("modloader_item_tag"));
        assertTrue(modloader.input.test(stack("minecraft:iron_ingot", 1)));
        assertFalse(modloader.input.test(stack("minecraft:gold_ingot", 1)));
        assertEquals(List.of(item("minecraft:iron_ingot")), items(modloader.output.request()));
    }

    public static void fluidIngredientsMatchAndReject() {
        checkFluidIngredients(INGREDIENTS);
    }

    /**
     * Fluid checks: both amount and fluid must fit, and outputs carry their own amount.
     */
    static void checkFluidIngredients(GrindingRegistry registry) {
        GrindingRecipe fluid = registry.recipes.get(id("fluid"));
        // 1500 of water passes and 999 fails; lava at 1500 fails on the fluid alone.
        assertTrue(fluid.input.test(fluid("minecraft:water", 1500, null)));
        assertFalse(fluid.input.test(fluid("minecraft:water", 999, null)));
        assertFalse(fluid.input.test(fluid("minecraft:lava", 1500, null)));
        IFluidStack lava = (IFluidStack) fluid.output.requestFirst();
        assertEquals(fluidOf("minecraft:lava"), lava.getFluid());
        assertEquals(250, lava.getAmount());

        GrindingRecipe fluidStack = registry.recipes.get(id("fluidstack"));
        // The fluidstack input needs lava with Heat 2: 600 passes, while 400, or Heat 1, fails.
        assertTrue(fluidStack.input.test(fluid("minecraft:lava", 600, "{Heat:2}")));
        assertFalse(fluidStack.input.test(fluid("minecraft:lava", 400, "{Heat:2}")));
        assertFalse(fluidStack.input.test(fluid("minecraft:lava", 600, "{Heat:1}")));
        // requestAmount reports the recipe's own amounts: 500 for the input and 100 for the
        // output.
        assertEquals(500, fluidStack.input.requestAmount());
        assertEquals(100, fluidStack.output.requestAmount());
        // "ignore_nbt" lets any tag through; a value without "nbt" has no tag.
        GrindingRecipe anyTag = registry.recipes.get(id("fluidstack_any_tag"));
        assertTrue(anyTag.input.test(fluid("minecraft:lava", 1000, null)));
        assertNull(((IFluidStack) anyTag.output.requestFirst()).getTag());

        GrindingRecipe tag = registry.recipes.get(id("fluid_tag"));
        // Here 50 of water passes and 150 fails, so this input is not an at-least check.
        assertTrue(tag.input.test(fluid("minecraft:water", 50, null)));
        assertFalse(tag.input.test(fluid("minecraft:water", 150, null)));
        assertFalse(tag.input.test(fluid("minecraft:lava", 50, null)));
        assertEquals(10, ((IFluidStack) tag.output.requestFirst()).getAmount());
    }

    public static void blockIngredientsMatchAndReject() {
        checkBlockIngredients(INGREDIENTS);
    }

    static void checkBlockIngredients(GrindingRegistry registry) {
        // Both test states come from m_49966_ of their block; the variants below are made from
        // these with BlockStateUtil.setValue.
        BlockState furnace = block("minecraft:furnace").m_49966_();
        BlockState stone = block("minecraft:stone").m_49966_();

        GrindingRecipe block = registry.recipes.get(id("block"));
        assertTrue(block.input.test(stone));
        assertFalse(block.input.test(furnace));
        assertEquals(furnace, block.output.requestFirst());

        GrindingRecipe state = registry.recipes.get(id("blockstate"));
        // The blockstate input needs lit=true; the output is the furnace with facing=east.
        assertTrue(state.input.test(BlockStateUtil.setValue(furnace, "lit", "true")));
        assertFalse(state.input.test(BlockStateUtil.setValue(furnace, "lit", "false")));
        assertEquals(BlockStateUtil.setValue(furnace, "facing", "east"), state.output.requestFirst());
        GrindingRecipe defaultState = registry.recipes.get(id("blockstate_default"));
        // blockstate_default accepts the plain furnace state and outputs it unchanged.
        assertTrue(defaultState.input.test(furnace));
        assertEquals(furnace, defaultState.output.requestFirst());

        // testmod:heaters names the furnace and, through #testmod:stones, stone.
        GrindingRecipe tag = registry.recipes.get(id("block_tag"));
        assertTrue(tag.input.test(BlockStateUtil.setValue(furnace, "lit", "true")));
        assertTrue(tag.input.test(stone));
        // Air is in neither tag, so it fails.
        assertFalse(tag.input.test(block("minecraft:air").m_49966_()));
        assertEquals(List.of(furnace), tag.output.request());
    }

    /**
     * A player logs in: the server sends the registry; the client reads it after the network
     * buffer is gone. After the server has started, a reload is sent to every client.
     */
    public static void recipesReachAClient() {
        // LoaderParts.INSTANCE is both the network and the mod util, so packets sent here land in
        // its sentToClients list.
        LoaderParts network = LoaderParts.INSTANCE;
        // deliver looks up a decoder and a handler by packet class, so RecipePacket must be
        // registered before anything is delivered.
        network.registerPacket(RecipePacket.class, RecipePacket::new);
        // The list is shared across tests and sentFor takes the first match, so old packets must
        // go first.
        network.sentToClients.clear();
        // Only the player's identity matters: the sent packet's player is compared by reference.
        ServerPlayer player = new ServerPlayer(null, null, new GameProfile(UUID.randomUUID(), "Alex"));

        // The login event goes through SERVER_EVENTS, which the server mixin hands to the library,
        // so the library's own login handler produces the packet.
        LoaderParts.SERVER_EVENTS.playerLoggedIn(player);
        LoaderParts.Sent sent = sentFor(INGREDIENTS);
        assertSame(player, sent.player());
        // CLIENT is still empty here, which shows its recipes can only come from the delivered
        // packet.
        assertTrue(CLIENT.recipes.isEmpty());
        network.deliver(sent);

        // After delivery, CLIENT holds the same ids, and the full ingredient checks are rerun
        // against it.
        assertEquals(INGREDIENTS.recipes.keySet(), CLIENT.recipes.keySet());
        checkItemIngredients(CLIENT);
        checkFluidIngredients(CLIENT);
        checkBlockIngredients(CLIENT);

        network.sentToClients.clear();
        reload(List.of(INGREDIENTS_SERIALIZER), "base");
        // Before serverStarted, a reload sends no RecipePacket to anyone.
        assertTrue(network.sentToClients.stream().noneMatch(s -> s.packet() instanceof RecipePacket));
        LoaderParts.SERVER_EVENTS.serverStarted();
        reload(List.of(INGREDIENTS_SERIALIZER), "base");
        // After serverStarted, a reload is sent through sendToAllClients, which records it with a
        // null player.
        assertNull(sentFor(INGREDIENTS).player());
    }

    public static void catalystsFindTheirRecipes() {
        GrindingRegistry registry = load("grinding", "base");
        // Only the furnace is a catalyst: a furnace stack finds every recipe, and a stone stack
        // finds none.
        registry.addCatalyst(VLID.from("minecraft:furnace"));
        ItemStack furnace = stack("minecraft:furnace", 1);

        assertEquals(registry.getAllRecipes(registry.getID()), registry.getFromCatalyst(registry.getID(), furnace));
        assertTrue(registry.isCatalyst(furnace));
        assertFalse(registry.isCatalyst(stack("minecraft:stone", 1)));
        assertTrue(registry.getFromCatalyst(registry.getID(), stack("minecraft:stone", 1)).isEmpty());
        assertTrue(registry.hasWithCatalyst(registry.getID(), furnace));
        assertEquals(List.of(item("minecraft:furnace")), items(registry.getValidCatalysts()));
    }

    /**
     * A server data load of the packs, as the game runs one: the tags, then the registered
     * listeners.
     */
    static void reload(List<PreparableReloadListener> listeners, String... packs) {
        // A new TagManager each call, so tags come only from the packs given; it is placed before
        // the caller's listeners.
        List<PreparableReloadListener> all = new ArrayList<>(List.of(new TagManager()));
        all.addAll(listeners);
        // Each name becomes a folder path, in the given order, which sets the pack priority.
        List<Path> folders = Arrays.stream(packs).map(DataJobs::pack).toList();
        // Runnable::run as both executors runs every stage on the calling thread, and join waits,
        // so the data is loaded when reload returns.
        SimpleReloadInstance.of(new MultiPackResourceManager(folders), all, Runnable::run, Runnable::run).join();
    }

    static GrindingRegistry load(String regID, String... packs) {
        GrindingRegistry registry = new GrindingRegistry(regID);
        reload(List.of(new GrindingSerializer(registry)), packs);
        return registry;
    }

    /**
     * A name with no folder under /datapacks makes getResource return null; the resulting
     * exception is wrapped in IllegalStateException.
     */
    static Path pack(String name) {
        try {
            return Path.of(DataJobs.class.getResource("/datapacks/" + name).toURI());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Puts the loader on the client side only while the supplier runs; the finally block sets
     * SERVER again even if it throws.
     */
    static <T> T onClient(java.util.function.Supplier<T> made) {
        LoaderParts.INSTANCE.side = Side.CLIENT;
        try {
            return made.get();
        } finally {
            LoaderParts.INSTANCE.side = Side.SERVER;
        }
    }

    /**
     * Finds the first recorded RecipePacket whose registry ID equals this registry's; orElseThrow
     * fails the test when none was sent.
     */
    static LoaderParts.Sent sentFor(GrindingRegistry registry) {
        return LoaderParts.INSTANCE.sentToClients.stream()
                .filter(s -> s.packet() instanceof RecipePacket p && p.getRegistryID().equals(registry.getID()))
                .findFirst().orElseThrow();
    }

    /**
     * Recipe ids share the registry's testmod namespace.
     */
    static VLID id(String path) {
        return new VLID("testmod", path);
    }

    static Item item(String id) {
        return RegistryUtil.getItemFromID(VLID.from(id));
    }

    static Block block(String id) {
        return RegistryUtil.getBlockFromID(VLID.from(id));
    }

    static Fluid fluidOf(String id) {
        return RegistryUtil.getFluidFromID(VLID.from(id));
    }

    static ItemStack stack(String id, int count) {
        return new ItemStack(item(id), count);
    }

    /**
     * A null nbt gives a fluid stack with no tag; any other string is parsed as SNBT.
     */
    static IFluidStack fluid(String id, int amount, String nbt) {
        return new FabricFluidStack(fluidOf(id), amount, nbt == null ? null : TagParser.m_129359_(nbt));
    }

    /**
     * Each element must be an ItemStack; anything else fails the cast.
     */
    static List<Item> items(java.util.Collection<?> stacks) {
        return stacks.stream().map(s -> ((ItemStack) s).m_41720_()).toList();
    }
}
