// Stand-in for Minecraft's NbtUtils: block states to and from NBT ({Name:"ns:id",Properties:{name:"value",...}}).
package net.minecraft.nbt;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class NbtUtils {

    /** writeBlockState */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public static CompoundTag m_129202_(BlockState state) {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("Name", BuiltInRegistries.f_256975_.m_7981_(state.m_60734_()).toString());
        if (!state.m_61147_().isEmpty()) {
            CompoundTag props = new CompoundTag();
            for (Property p : state.m_61147_()) {
                props.m_128359_(p.m_61708_(), p.m_6940_(state.m_61143_(p)));
            }
            tag.m_128365_("Properties", props);
        }
        return tag;
    }

    /** readBlockState: air for an unknown block; unknown properties and values are skipped */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public static BlockState m_247651_(HolderGetter<Block> blocks, CompoundTag tag) {
        Block block = blocks.get(new ResourceLocation(tag.m_128461_("Name"))).map(Holder::m_203334_).orElse(Blocks.f_50016_);
        BlockState state = block.m_49966_();
        CompoundTag props = tag.m_128469_("Properties");
        for (String name : props.m_128431_()) {
            Property p = block.m_49965_().m_61081_(name);
            if (p != null) {
                BlockState current = state;
                // Minecraft's readBlockState logs a warning for a value the property cannot parse;
                // this stub keeps the state silently.
                state = (BlockState) p.m_6215_(props.m_128461_(name)).map(v -> current.m_61124_(p, (Comparable) v)).orElse(state);
            }
        }
        return state;
    }
}
