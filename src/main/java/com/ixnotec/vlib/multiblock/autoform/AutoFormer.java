/*
 * Places the blocks of the controller's structure over many ticks, taking each block from the
 * stacks in the player's field_71071_by. The constructor fills a queue with one entry per layout
 * position of every component, rotated by the given orientation around the controller's position.
 * Each tick polls up to speed entries, takes a matching stack and tries to place it. Entries that
 * get no stack or fail to place go to the back of the queue to be tried again. The running flag,
 * read through isRunning, tells the ticking caller when to stop.
 */
package com.ixnotec.vlib.multiblock.autoform;

import com.ixnotec.vlib.core.util.convenience.ITick;
import com.ixnotec.vlib.core.util.math.XYZOrientation;
import com.ixnotec.vlib.multiblock.Structure;
import com.ixnotec.vlib.multiblock.component.Component;
import com.ixnotec.vlib.multiblock.component.ComponentLayoutList;
import com.ixnotec.vlib.multiblock.obj.tile.IController;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Queue;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public class AutoFormer implements ITick {

	private final IController controller;
	private final PlayerEntity player;
	private final Structure structure;
	/**
	 * Starts true and is cleared by a rejected orientation, an emptied queue or a failed player
	 * check in tick.
	 */
	private boolean running = true;
	private Queue<CompPos> offsetQueue;
	private final XYZOrientation orientation;
	/**
	 * Number of queue entries handled per tick; zero or less handles none.
	 */
	private final int speed;
	private final World world;

	public AutoFormer(World world, IController controller, PlayerEntity player, XYZOrientation orientation, int speed) {
		this.controller = controller;
		this.player = player;
		this.structure = this.controller.getStructure();
		this.orientation = orientation;
		this.speed = speed;
		this.world = world;

		this.setupBuild();
	}

	private void setupBuild() {
		// A null or rejected orientation stops the former before any position is queued.
		if (orientation == null || !structure.isValidOrientation(orientation)) {
			player.func_146105_b(new StringTextComponent("Invalid Orientation Provided"), true);
			running = false;
			return;
		}
		this.offsetQueue = new ArrayDeque<>();

		Set<Component> comps = structure.getComponents();

		for (Component comp : comps) {
			ComponentLayoutList cll = this.structure.getLayoutList(comp);
			Collection<BlockPos> pos = cll.getAllRotated(controller.getPos(), orientation);
			pos.forEach(bp -> offsetQueue.add(new CompPos(comp, bp)));
		}
	}

	@Override
	public void tick() {
		// Only this check sends the "Complete" message; a queue that empties inside the loop below
		// stops without one.
		if (offsetQueue.isEmpty()) {
			player.func_146105_b(new StringTextComponent("Complete"), true);
			running = false;
			return;
		}

		if (!player.func_70089_S()) {
			running = false;
			return;
		}

		// A small queue can retry the same failing entry within one tick: with one entry and speed
		// 3, it is polled, re-added and polled again three times.
		for (int i = 0; i < speed; i++) {

			if (offsetQueue.isEmpty()) {
				running = false;
				return;
			}

			CompPos compPos = offsetQueue.poll();
			ItemStack stack = this.consumeItem(compPos);
			// Identity check against the sentinel that consumeItem returns when no stack matched.
			if (stack != ItemStack.field_190927_a) {
				if (!placeBlock(compPos, stack)) {
					// The stack taken for this position is handed back through func_70441_a before
					// the entry is queued again.
					this.player.field_71071_by.func_70441_a(stack);
					offsetQueue.add(compPos);
				}
			} else {
				player.func_146105_b(new StringTextComponent("Missing Block For: " + compPos.offset), true);
				offsetQueue.add(compPos);
			}

		}
	}

	/**
	 * Scans the list in order and takes from the first stack that the component's isValid accepts;
	 * the result of func_77979_a(1) is what tick places or hands back.
	 */
	private ItemStack consumeItem(CompPos compPos) {
		for (ItemStack stack : this.player.field_71071_by.field_70462_a) {
			if (compPos.component.isValid(stack)) {
				return stack.func_77979_a(1);
			}
		}

		return ItemStack.field_190927_a;
	}

	/**
	 * Fails without touching the world when the stack's block is Blocks.field_150350_a; otherwise
	 * returns what world.func_175656_a reports for that block's func_176223_P state.
	 */
	private boolean placeBlock(CompPos compPos, ItemStack stack) {
		Block block = Block.func_149634_a(stack.func_77973_b());
		if (block == Blocks.field_150350_a) {
			return false;
		}
		BlockState state = block.func_176223_P();
		return world.func_175656_a(compPos.offset, state);
	}

	public boolean isRunning() {
		return this.running;
	}

	/**
	 * Pairs a component with the position from getAllRotated at which its block is placed.
	 */
	private static class CompPos {

		public final Component component;
		public final BlockPos offset;

		public CompPos(Component component, BlockPos offset) {
			this.component = component;
			this.offset = offset;
		}

	}

}
