package com.ixnotec.vlibmc.util.scanner;

import com.ixnotec.vlib.util.annotations.NotNull;
import com.ixnotec.vlib.util.logic.lambda.Action;
import com.ixnotec.vlib.util.logic.lambda.Function2a;
import com.ixnotec.vlib.util.logic.lambda.Provider;
import com.ixnotec.vlibmc.util.intefaces.ILevelTick;

import java.util.Queue;

import net.minecraft.world.level.Level;

/**
 * To be used to scan items in some scanner.
 * 
 * Has a rate value which lets you process more items per scan
 * 
 * @param <SCAN_TYPE>
 */
@Deprecated
public class OldSimpleLevelScanner<SCAN_TYPE> implements ILevelTick {

	protected int rate = 1;
	protected Provider<Queue<SCAN_TYPE>> queueProvider;
	protected Function2a<Level, SCAN_TYPE, Boolean> checker;
	protected Action queueFinished;

	/**
	 * @param rate - How many items to scan at a time.
	 */
	public OldSimpleLevelScanner(int rate, @NotNull Provider<Queue<SCAN_TYPE>> queueProvider,
			@NotNull Function2a<Level, SCAN_TYPE, Boolean> checker, Action queueFinished) {
		super();
		this.rate = rate;
		this.queueProvider = queueProvider;
		this.checker = checker;
		this.queueFinished = queueFinished;
		// A null finish action becomes a no-op, so tick can call it without a check.
		if (this.queueFinished == null) {
			this.queueFinished = () -> {
			};
		}
		// The check runs after assignment but inside the constructor, so an instance with a null
		// provider or checker is never returned.
		if (this.queueProvider == null || this.checker == null) {
			throw new NullPointerException("SimpleLevelScanner cannot have null queue provider or checker");
		}
	}

	/**
	 * Scans one item at a time.
	 */
	public OldSimpleLevelScanner(@NotNull Provider<Queue<SCAN_TYPE>> queueProvider,
			@NotNull Function2a<Level, SCAN_TYPE, Boolean> checker, Action queueFinished) {
		this(1, queueProvider, checker, queueFinished);
	}

	/**
	 * Scans one item at a time and does nothing when the queue is finished.
	 */
	public OldSimpleLevelScanner(@NotNull Provider<Queue<SCAN_TYPE>> queueProvider,
			@NotNull Function2a<Level, SCAN_TYPE, Boolean> checker) {
		this(1, queueProvider, checker, () -> {
		});
	}

	@Override
	public void tick(Level level) {
		// The queue is requested every tick, so the provider decides which queue is used. A null
		// or empty queue makes the tick a no-op and does not call queueFinished.
		Queue<SCAN_TYPE> q = queueProvider.request();
		if (q == null || q.isEmpty()) {
			return;
		}
		for (int i = 0; i < rate; i++) {
			// A false result ends this tick. The entry has already been polled and is not put
			// back.
			if (!checker.execute(level, q.poll())) {
				break;
			}
			// queueFinished runs only when an accepted entry empties the queue. If a rejected
			// entry empties it, queueFinished is never called.
			if (q.isEmpty()) {
				queueFinished.execute();
				break;
			}
		}
	}

	/**
	 * @param rate the rate to set
	 */
	public void setRate(int rate) {
		// Negative rates are ignored, but 0 is accepted and makes tick poll nothing.
		if (rate < 0) {
			return;
		}
		this.rate = rate;
	}

}
