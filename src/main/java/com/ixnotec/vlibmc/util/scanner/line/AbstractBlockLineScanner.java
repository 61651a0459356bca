package com.ixnotec.vlibmc.util.scanner.line;

import com.ixnotec.vlib.util.annotations.NotNull;
import com.ixnotec.vlib.util.logic.lambda.Action2a;
import com.ixnotec.vlib.util.logic.lambda.Function1a;
import com.ixnotec.vlibmc.io.nbt.INBTSerializer;
import com.ixnotec.vlibmc.util.intefaces.ITick;

import java.util.LinkedList;
import java.util.Queue;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;

/**
 * 
 * Scans blocks in a line until an end is found.
 * 
 * 
 */
public abstract class AbstractBlockLineScanner implements ITick, INBTSerializer {

	private Function1a<BlockPos, AbstractBlockLineScanner.EndType> validator;
	private Action2a<BlockPos, AbstractBlockLineScanner.EndType> endFound;

	public enum EndType {
		NONE, // no end here, keep scanning
		INVALID, // invalid end found, rebuild the queue and run endFound
		VALID; // valid end found, rebuild the queue and run endFound
	}

	protected Queue<BlockPos> queue = new LinkedList<>();

	protected BlockPos startingPosition;
	protected int scanningRange;
	protected Direction scanningDirection;

	private boolean started = false;

	/**
	 * @param validator - Checks each scanned position.
	 * @param endFound - Called with the position and end type once an end is found.
	 */
	public AbstractBlockLineScanner(
			Function1a<BlockPos, AbstractBlockLineScanner.EndType> validator, 
			Action2a<BlockPos, AbstractBlockLineScanner.EndType> endFound) {
		
		this.validator = validator;
		this.endFound = endFound;
		
	}

	@Override
	public CompoundTag serializeNBT() {
		return new CompoundTag();
	}

	@Override
	public void deserializeNBT(CompoundTag nbt) {

	}

	@Override
	public final void tick() {
		// Nothing runs until start succeeds. Subclasses build the queue lazily in scan, so start
		// queues nothing.
		if (!started) {
			return;
		}
		scan();
	}

	/**
	 * Runs the scan task
	 */
	protected abstract void scan();

	/**
	 * Checks the testing position
	 * 
	 * @param pos - The testing position
	 * @return NONE if scanning should continue, any other end type otherwise
	 */
	protected AbstractBlockLineScanner.EndType isValid(BlockPos pos) {
		return this.validator.execute(pos);
	}

	protected void onEnd(BlockPos pos, AbstractBlockLineScanner.EndType et) {
		this.endFound.execute(pos, et);
	}

	/**
	 * Sets up the scanner to start.
	 * 
	 * @param start - The first position scanned.
	 * @param scanDir - The direction we are scanning the line.
	 * @param range - How many positions are scanned before the line starts over.
	 */
	public void setup(@NotNull BlockPos start, @NotNull Direction scanDir, int range) {
		// setup empties the queue, so scan builds a new one for the new line.
		this.queue.clear();
		this.startingPosition = start;
		this.scanningDirection = scanDir;
		this.scanningRange = range;
	}
	

	
	/**
	 * Will start scanning the next tick
	 * 
	 */
	public void start() {
		
		// start does nothing until setup has given a position, a direction and a range above 0,
		// which buildQueue needs for a non-empty queue.
		if (startingPosition == null || scanningDirection == null || scanningRange <= 0 ) {
			return;
		}
		
		this.started = true;		
	}
	
	/**
	 * Replaces the queue with scanningRange positions, each derived from the one before through
	 * m_121945_ with scanningDirection; a range of 3 gives the start plus two more.
	 */
	protected void buildQueue() {
		this.queue = new LinkedList<>();
		
		// A new BlockPos is created, so the queue does not hold the startingPosition instance
		// itself.
		BlockPos cp = new BlockPos(startingPosition);
		for (int i = 0; i < this.scanningRange; i++) {
			queue.add(cp);
			cp = cp.m_121945_(scanningDirection);
		}
	}
	
	/**
	 * Stops the scanner from running until start is called again
	 */
	public void stop() {
		// The queue is kept, so start resumes at the next unscanned position instead of the line
		// start.
		started = false;
	}
	
	public boolean hasStarted() {
		return started;
	}
	
}
