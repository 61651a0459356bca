// Stand-in for Forge's net.minecraftforge.event.CreativeModeTabEvent: posted on each mod's bus for the mod to add its creative tabs.
package net.minecraftforge.event;

import java.util.function.Consumer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.eventbus.api.Event;

public class CreativeModeTabEvent extends Event {

    public static class Register extends CreativeModeTabEvent {

        /** The configurator fills a builder for the named tab, which is built and added to the game's tabs; a taken name is refused. */
        public CreativeModeTab registerCreativeModeTab(ResourceLocation name, Consumer<CreativeModeTab.Builder> configurator) {
            if (CreativeModeTab.TABS.stream().anyMatch(t -> t.getId().equals(name))) {
                throw new IllegalStateException("Duplicate creative tab " + name);
            }
            CreativeModeTab.Builder builder = new CreativeModeTab.Builder(name);
            configurator.accept(builder);
            CreativeModeTab tab = builder.m_257652_();
            CreativeModeTab.TABS.add(tab);
            return tab;
        }
    }
}
