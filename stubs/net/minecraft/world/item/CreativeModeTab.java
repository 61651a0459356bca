// Stand-in for Minecraft's CreativeModeTab: a tab of the creative inventory, its title, icon and the items it shows.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {

    /** The game's creative tabs, in the order they were built. */
    public static final List<CreativeModeTab> TABS = new CopyOnWriteArrayList<>();

    private final ResourceLocation id;
    private final Component title;
    private final Supplier<ItemStack> icon;
    private final DisplayItemsGenerator generator;

    private CreativeModeTab(ResourceLocation id, Component title, Supplier<ItemStack> icon, DisplayItemsGenerator generator) {
        this.id = id;
        this.title = title;
        this.icon = icon;
        this.generator = generator;
    }

    public ResourceLocation getId() {
        return id;
    }

    public Component getTitle() {
        return title;
    }

    public ItemStack getIcon() {
        return icon.get();
    }

    /** The items the tab shows now, as the creative inventory asks for them when it opens. */
    public List<ItemStack> getDisplayItems(FeatureFlagSet flags, boolean hasPermissions) {
        List<ItemStack> items = new ArrayList<>();
        if (generator != null) {
            generator.accept(flags, items::add, hasPermissions);
        }
        return items;
    }

    /** Fills a tab: the generator is asked again each time the tab is shown. */
    @FunctionalInterface
    public interface DisplayItemsGenerator {
        void accept(FeatureFlagSet flags, Output output, boolean hasPermissions);
    }

    /** Where a tab's generator puts its items. */
    @FunctionalInterface
    public interface Output {

        /** accept (intermediary name): the stack */
        void method_45420(ItemStack stack);

        /** accept (intermediary name): one of the item */
        default void method_45421(ItemLike item) {
            method_45420(new ItemStack(item));
        }

        /** accept: the stack */
        default void m_246342_(ItemStack stack) {
            method_45420(stack);
        }

        /** accept: one of the item */
        default void m_246326_(ItemLike item) {
            method_45421(item);
        }
    }

    /** Builds a tab and adds it to the game's tabs. */
    public static class Builder {

        private final ResourceLocation id;
        private Component title;
        private Supplier<ItemStack> icon = () -> ItemStack.f_41583_;
        private DisplayItemsGenerator generator;

        public Builder(ResourceLocation id) {
            this.id = id;
        }

        /** title */
        public Builder m_257941_(Component title) {
            return method_47321(title);
        }

        /** icon */
        public Builder m_257737_(Supplier<ItemStack> icon) {
            return method_47320(icon);
        }

        /** displayItems, in the form that hands the generator the enabled features and the output */
        public Builder m_257501_(BiConsumer<FeatureFlagSet, Output> generator) {
            return method_47317((flags, output, hasPermissions) -> generator.accept(flags, output));
        }

        /** build: the tab, which the loader then adds to the game's tabs */
        public CreativeModeTab m_257652_() {
            return new CreativeModeTab(id, title, icon, generator);
        }

        /** icon (intermediary name) */
        public Builder method_47320(Supplier<ItemStack> icon) {
            this.icon = icon;
            return this;
        }

        /** title (intermediary name) */
        public Builder method_47321(Component title) {
            this.title = title;
            return this;
        }

        /** displayItems (intermediary name) */
        public Builder method_47317(DisplayItemsGenerator generator) {
            this.generator = generator;
            return this;
        }

        /** build (intermediary name): a second tab with a taken id is refused */
        public CreativeModeTab method_47324() {
            if (TABS.stream().anyMatch(t -> t.id.equals(id))) {
                throw new IllegalStateException("Duplicate creative tab " + id);
            }
            CreativeModeTab tab = new CreativeModeTab(id, title, icon, generator);
            TABS.add(tab);
            return tab;
        }
    }
}
