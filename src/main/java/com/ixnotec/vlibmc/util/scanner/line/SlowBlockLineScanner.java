/*
 * Scans one position of the line every tickDelay ticks, counting ticks in delayCounter and
 * refilling the queue from the start position when it runs out or an end is found.
 */
package com.ixnotec.vlibmc.util.scanner.line;

import com.ixnotec.vlib.util.logic.lambda.Action2a;
import com.ixnotec.vlib.util.logic.lambda.Function1a;

import net.minecraft.core.BlockPos;

/**
 * 
 * Scans blocks in a line until an end is found.
 * 
 * 
 */
public class SlowBlockLineScanner extends AbstractBlockLineScanner {

	private final int tickDelay;
	
	private BlockPos beforeEndPos;
	
	private int delayCounter = 0;
	
	/**
	 * @param tickDelay - How many ticks pass between two scanned positions.
	 */
	public SlowBlockLineScanner(Function1a<BlockPos, AbstractBlockLineScanner.EndType> validator, 
			Action2a<BlockPos, AbstractBlockLineScanner.EndType> endFound, int tickDelay) {
		super(validator, endFound);		
		this.tickDelay = tickDelay;
	}

	@Override
	protected void scan() {
		if (queue.isEmpty()) {
			this.buildQueue();
		}
		
		// With tickDelay 3, ticks one and two return early and the third scans and resets the
		// counter, while a delay of 0 or 1 scans on every tick.
		delayCounter++;
		if (delayCounter < tickDelay) {
			return;
		}
		delayCounter = 0;
		BlockPos pos = queue.poll();		
		AbstractBlockLineScanner.EndType et = isValid(pos);
		if (et == AbstractBlockLineScanner.EndType.NONE) {
			beforeEndPos = pos;
		} else {
			// The queue is rebuilt before onEnd, so the next scan starts again at
			// startingPosition.
			this.buildQueue();
			onEnd(pos, et);
		}
	}	
	
}
