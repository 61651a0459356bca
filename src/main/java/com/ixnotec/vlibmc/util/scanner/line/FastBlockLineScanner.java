package com.ixnotec.vlibmc.util.scanner.line;

import com.ixnotec.vlib.util.annotations.NotNull;
import com.ixnotec.vlib.util.logic.lambda.Action2a;
import com.ixnotec.vlib.util.logic.lambda.Function1a;

import net.minecraft.core.BlockPos;

/**
 * 
 * Scans blocks in a line until an end is found.
 * 
 * 
 */
public class FastBlockLineScanner extends AbstractBlockLineScanner {

	private int blocksPerTick;
	
	private BlockPos beforeEndPos;
	
	/**
	 * @param blocksPerTick - How many positions are scanned each tick.
	 */
	public FastBlockLineScanner(
			@NotNull Function1a<BlockPos, AbstractBlockLineScanner.EndType> validator, 
			Action2a<BlockPos, AbstractBlockLineScanner.EndType> endFound, int blocksPerTick) {
		
		super(validator, endFound);
		this.blocksPerTick = blocksPerTick;
		
	}

	@Override
	protected void scan() {
		
		BlockPos pos;
		// Scanning continues after an end within the same tick. If blocksPerTick exceeds the range,
		// one tick can cover the line again and report ends more than once.
		for (int i = 0; i < blocksPerTick; i++) {
			// This also refills the queue when the whole line passed with no end, so scanning
			// wraps to the start.
			if (queue.isEmpty()) {
				this.buildQueue();
			}
			
			pos = queue.poll();
			
			AbstractBlockLineScanner.EndType et = isValid(pos);
			if (et == AbstractBlockLineScanner.EndType.NONE) {
				beforeEndPos = pos;
			} else {
				// The queue is rebuilt before onEnd, so the next poll starts again at
				// startingPosition.
				this.buildQueue();
				onEnd(pos, et);
			}
		}
	}	
	
}
