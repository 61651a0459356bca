// Stand-in for Minecraft's BlockState: a block with one value for each of its properties. There is one instance per combination.
package net.minecraft.world.level.block.state;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockState {

    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    /** getBlock */
    public Block m_60734_() {
        return block;
    }

    /** getBlock, under its intermediary name */
    public Block method_26204() {
        return m_60734_();
    }

    /** getProperties */
    public Collection<Property<?>> m_61147_() {
        return values.keySet();
    }

    /** getValue: throws for a property the block does not have */
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("No property " + property + " on " + this);
        }
        return (T) values.get(property);
    }

    /** setValue: the state with the one value changed; this state itself stays as it is */
    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        m_61143_(property);
        Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        BlockState state = block.m_49965_().state(changed);
        if (state == null) {
            throw new IllegalArgumentException(value + " is not a value of " + property + " on " + this);
        }
        return state;
    }

    /** isAir */
    public boolean m_60795_() {
        return block.properties.air;
    }

    /** getMaterial */
    public Material m_60767_() {
        return block.properties.material;
    }

    /**
     * getLightBlock: how much light the state blocks at pos, 15 for an opaque full cube; air and
     * liquids let it through, and every other stand-in block is an opaque full cube.
     */
    public int m_60739_(BlockGetter level, BlockPos pos) {
        return m_60795_() || m_60767_().m_76332_() ? 0 : 15;
    }

    /** updateShape */
    public BlockState m_60728_(Direction from, BlockState neighbour, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) {
        return block.m_7417_(this, from, neighbour, level, pos, neighbourPos);
    }

    /** onRemove */
    public void m_60753_(Level level, BlockPos pos, BlockState newState, boolean moving) {
        block.m_6810_(this, level, pos, newState, moving);
    }

    /** getDrops */
    public List<ItemStack> m_60724_(LootContext.Builder builder) {
        return block.m_7381_(this, builder);
    }

    @Override
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public String toString() {
        String props = values.entrySet().stream().map(e -> e.getKey().m_61708_() + "=" + ((Property) e.getKey()).m_6940_(e.getValue()))
                .collect(Collectors.joining(","));
        return block + (props.isEmpty() ? "" : "[" + props + "]");
    }
}
