package com.ixnotec.vlibmc.util.scanner.level;

import com.google.common.collect.Queues;
import com.ixnotec.vlib.util.logic.lambda.Action;
import com.ixnotec.vlibmc.util.intefaces.ILevelTick;

import java.util.Queue;

import net.minecraft.world.level.Level;

/**
 * 
 * Scans levels and executes a checker from that level every tick.
 * 
 * It will scan the queue until the checker returns false or until it is empty.
 * 
 * Calls a 'queue finished' runnable once it scanned the last item and returned true.
 * 
 * @param <SCAN_TYPE>
 */
public class SimpleLevelScanner<SCAN_TYPE> implements ILevelTick {

	protected int rate = 1;
	
	protected Checker<SCAN_TYPE> checker;
	
	protected Action onQueueComplete;
	protected Action onQueueCleared;
	
	protected boolean started = false;
	
	protected Queue<SCAN_TYPE> queue = Queues.newArrayDeque();
	
	/**
	 * The callbacks are not null-checked; a null one fails once tick or clear reaches it.
	 */
	public SimpleLevelScanner(Checker<SCAN_TYPE> checker, Action onQueueComplete, Action onQueueCleared) {
		this.checker = checker;
		this.onQueueComplete = onQueueComplete;
		this.onQueueCleared = onQueueCleared;
	}

	@Override
	public void tick(Level level) {
		// start keeps the caller's queue, so if the queue is drained elsewhere this reports
		// completion once and resets started.
		if (queue.isEmpty()) {
			if (started) {
				onQueueFinished();
			}
			return;
		}
		for (int i = 0; i < rate; i++) {
			if (!checker.scan(level, queue.poll())) {
				// A false result drops all remaining entries and runs onQueueCleared instead of
				// onQueueComplete.
				clear();
				break;
			}
			if (queue.isEmpty()) {
				onQueueFinished();
				break;
			}
		}
	}
	
	/**
	 * Values below 1 become 1, so a tick on a non-empty queue always scans at least one entry.
	 */
	public void setRate(int rate) {
		this.rate = Math.max(rate, 1);
	}
	
	/**
	 * A null or empty queue is ignored, and any scan already running continues.
	 */
	public void start(Queue<SCAN_TYPE> queue) {
		if (queue == null || queue.isEmpty()) {
			return;
		}
		this.queue = queue;
		this.started = true;
	}
	
	public void clear() {
		this.onQueueCleared.execute();
		this.queue = Queues.newArrayDeque();
		this.started = false;
	}
	
	protected void onQueueFinished() {
		this.onQueueComplete.execute();
		this.started = false;
	}
	
	@FunctionalInterface
	public interface Checker<SCAN_TYPE> {
		
		boolean scan(Level level, SCAN_TYPE entry);
		
	}

}
