/*
 * Tests BlockStateUtil on three things: building block states from property names and values,
 * matching a state's properties, and writing a state to a FriendlyByteBuf and reading it back. The
 * buffer test also sends an NBT compound after the state. A third test checks how
 * LevelUtil.searchViewable steps up a column of blocks. Every block and item is looked up by a
 * "minecraft:" ID through RegistryUtil, and FURNACE is looked up once, when the class loads.
 */
package com.ixnotec.vlibmc.world.level.util;

import com.ixnotec.vlibmc.util.game.RegistryUtil;
import com.ixnotec.vlibmc.util.nbt.NBTBuilder;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import io.netty.buffer.Unpooled;

import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.TagParser;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class BlockStateUtilTest {

    private static final Block FURNACE = RegistryUtil.getBlockFromID(VLID.from("minecraft:furnace"));

    @Test
    void buildsAndMatchesAStateFromPropertyNamesAndValues() {
        // Map.of keeps no order, so the state built here must not depend on which property is set
        // first.
        BlockState lit = BlockStateUtil.buildBlockState(FURNACE, Map.of("lit", "true", "facing", "east"));
        // Here each VLID holds a property name and a value, not a namespaced ID. These are the
        // same pairs the map above gives, so the list and map overloads are checked against one
        // set of properties.
        List<VLID> litEast = List.of(new VLID("lit", "true"), new VLID("facing", "east"));

        assertNotSame(FURNACE.m_49966_(), lit);
        assertTrue(BlockStateUtil.hasAllProperties(lit, litEast));
        // The furnace state from m_49966_ fails the match, which shows hasAllProperties needs
        // every pair to match, not only some of them.
        assertFalse(BlockStateUtil.hasAllProperties(FURNACE.m_49966_(), litEast));
        assertFalse(BlockStateUtil.isPropertyEqual(lit, "lit", "false"));
        // assertSame rather than assertEquals: the game keeps one state instance per block and
        // property combination, so building by ID must reach that very instance.
        assertSame(lit, BlockStateUtil.buildBlockState(VLID.from("minecraft:furnace"), litEast));
        // An unknown block ID gives null here instead of throwing.
        assertNull(BlockStateUtil.buildBlockState(VLID.from("minecraft:no_such_block"), litEast));
    }

    @Test
    void stateAndStackSurviveAByteBuf() {
        BlockState lit = BlockStateUtil.buildBlockState(FURNACE, Map.of("lit", "true", "facing", "west"));
        ItemStack sword = new ItemStack(RegistryUtil.getItemFromID(VLID.from("minecraft:diamond_sword")));
        // The tag mixes a number, a nested compound holding a quoted JSON name, and an int array,
        // so the round trip covers several tag kinds at once.
        sword.m_41751_(TagParser.m_129359_("{Damage:3,display:{Name:'\"Edge\"'},Scores:[I;1,2]}"));
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());

        BlockStateUtil.writeToBuf(lit, buf);
        buf.m_130079_(NBTBuilder.create().putItem("item", sword).putLong("time", 1L << 40).build());

        // Reads must follow the order of the writes on the same buffer: first the state, then the
        // compound.
        assertSame(lit, BlockStateUtil.readFromBuf(buf));
        CompoundTag read = buf.m_130260_();
        ItemStack back = ItemStack.m_41712_(read.m_128469_("item"));
        assertSame(sword.m_41720_(), back.m_41720_());
        assertEquals(1, back.m_41613_());
        // The whole tag is compared, so Damage, the display name and the int array must all come
        // back unchanged.
        assertEquals(sword.m_41783_(), back.m_41783_());
        assertEquals(1L << 40, read.m_128454_("time"));
    }

    @Test
    void searchViewableWalksTheWholeRange() {
        Level level = new Level(Level.f_46428_, false);
        BlockState stone = RegistryUtil.getBlockFromID(VLID.from("minecraft:stone")).m_49966_();
        BlockState liquid = new Block(BlockBehaviour.Properties.m_60939_(new Material(true))).m_49966_();
        BlockPos start = new BlockPos(0, 0, 0);
        level.m_7731_(start.m_121945_(Direction.UP), liquid, 3);
        level.m_7731_(new BlockPos(0, 3, 0), liquid, 3);
        level.m_7731_(new BlockPos(0, 6, 0), stone, 3);

        // With liquid at y=1 and y=3 and stone at y=6, which lies beyond five steps from y=0, the
        // answer is y=3. That is the last viewable block in range, not the first one at y=1, so
        // the walk goes on past the gap at y=2.
        assertEquals(new BlockPos(0, 3, 0), LevelUtil.searchViewable(level, start, Direction.UP, 5));
        // An opaque block ends the search at the last viewable block before it.
        level.m_7731_(new BlockPos(0, 2, 0), stone, 3);
        assertEquals(new BlockPos(0, 1, 0), LevelUtil.searchViewable(level, start, Direction.UP, 5));
    }
}
