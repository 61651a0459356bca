/*
 * Builds and inspects block states from string property names and values, given either as a map or
 * as VLID pairs whose m_135827_ part is the property name and whose getLocation is the value.
 * Every builder starts from the block's default state and passes each pair through setValue.
 * setValue leaves the state as it was when the property is unknown or the value doesn't parse, so
 * bad input is dropped without error. The class also writes a state to a network buffer as an NBT
 * compound, and checks whether a state's current values match given pairs.
 */
package com.ixnotec.vlibmc.world.level.util;

import com.google.common.collect.Lists;
import com.ixnotec.vlib.util.StringUtil;
import com.ixnotec.vlib.util.annotations.NotNull;
import com.ixnotec.vlib.util.annotations.Nullable;
import com.ixnotec.vlibmc.util.game.RegistryUtil;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockStateUtil {

    /**
     * Returns the state unchanged when the block has no property by that name.
     */
    public static <T extends Comparable<T>> BlockState setValue(@NotNull BlockState state, @NotNull String prop, @NotNull String value) {
        // The cast is unchecked; T is whatever the caller infers, and the lookup by name yields
        // null when the block has no such property.
        Property<T> p = (Property<T>) state.m_60734_().m_49965_().m_61081_(prop);
        if(p != null) {
            return setValue(state, p, value);
        }
        return state;
    }

    /**
     * Returns the state unchanged when the value does not parse for this property.
     */
    public static <T extends Comparable<T>> BlockState setValue(@NotNull BlockState state, Property<T> property, String value) {
        // An empty parse result becomes null here, which keeps the state as it was.
        T val = property.m_6215_(value).orElse(null);
        if(val != null) {
            return state.m_61124_(property, val);
        }
        return state;
    }

    public static void writeToBuf(@NotNull BlockState state, FriendlyByteBuf buf) {
        buf.m_130079_(NbtUtils.m_129202_(state));
    }

    @NotNull
    public static BlockState readFromBuf(@NotNull FriendlyByteBuf buf) {
        // Pairs with writeToBuf: reads the compound back and resolves its block through the
        // built-in block registry lookup.
        return NbtUtils.m_247651_(BuiltInRegistries.f_256975_.m_255303_(), buf.m_130260_());
    }

    @NotNull
    public static BlockState buildBlockState(@NotNull Block block, @NotNull Map<String, String> properties) {
        BlockState ret = block.m_49966_();
        for(Map.Entry<String, String> e : properties.entrySet()) {
            // Null or empty keys and values are skipped before any property lookup.
            if(!StringUtil.isNullOrEmpty(e.getKey()) && !StringUtil.isNullOrEmpty(e.getValue())) {
                ret = setValue(ret, e.getKey(), e.getValue());
            }
        }
        return ret;
    }

    @NotNull
    public static BlockState buildBlockState(@NotNull Block block, @NotNull List<VLID> properties) {
        var ret = block.m_49966_();
        for(VLID propValEntry : properties) {
            if(!StringUtil.isNullOrEmpty(propValEntry.m_135827_()) && !StringUtil.isNullOrEmpty(propValEntry.getLocation())) {
                ret = setValue(ret, propValEntry.m_135827_(), propValEntry.getLocation());
            }
        }
        return ret;
    }

    @Nullable
    public static BlockState buildBlockState(@NotNull VLID block, @NotNull Map<String, String> properties) {
        // Null when the id doesn't resolve to a block, so callers must handle a missing state.
        var b = RegistryUtil.getBlockFromID(block);
        if(b == null) {
            return null;
        }
        return buildBlockState(b, properties);
    }

    @Nullable
    public static BlockState buildBlockState(@NotNull VLID block, @NotNull List<VLID> properties) {
        var b = RegistryUtil.getBlockFromID(block);
        if(b == null) {
            return null;
        }
        return buildBlockState(b, properties);
    }

    public static List<BlockState> convertHolders(List<Holder<Block>> blocks) {
        List<BlockState> states = Lists.newArrayList();
        blocks.forEach(bh -> states.add(bh.m_203334_().m_49966_()));
        return states;
    }

    public static List<BlockState> convert(List<Block> blocks) {
        List<BlockState> states = Lists.newArrayList();
        blocks.forEach(b -> states.add(b.m_49966_()));
        return states;
    }

    /**
     * An empty list gives true; the first pair that doesn't match ends the check.
     */
    public static boolean hasAllProperties(BlockState state, List<VLID> props) {
        for(VLID id : props) {
            if(!BlockStateUtil.isPropertyEqual(state, id.m_135827_(), id.getLocation())) {
                return false;
            }
        }
        return true;
    }

    public static boolean isPropertyEqual(BlockState state, String prop, String value) {
        for(Property<?> p : state.m_61147_()) {
            if(p.m_61708_().equals(prop)) {
                // Parses the wanted value and compares it with the current one wrapped in an
                // Optional, so a value that fails to parse never matches; the raw cast lets the
                // getter accept a wildcard property.
                if (p.m_6215_(value).equals(Optional.of(state.m_61143_((Property) p)))) return true;
            }
        }
        return false;
    }

}
