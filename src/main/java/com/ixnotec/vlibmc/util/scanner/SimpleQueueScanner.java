package com.ixnotec.vlibmc.util.scanner;

import com.ixnotec.vlib.util.annotations.NotNull;
import com.ixnotec.vlib.util.logic.lambda.Action;
import com.ixnotec.vlib.util.logic.lambda.Function1a;
import com.ixnotec.vlib.util.logic.lambda.Provider;
import com.ixnotec.vlibmc.util.intefaces.ITick;

import java.util.Queue;

/**
 * To be used to scan items in some scanner.
 * 
 * Has a rate value which lets you process more items per scan
 * 
 * @param <SCAN_TYPE>
 */
public class SimpleQueueScanner<SCAN_TYPE> implements ITick {

	protected int rate = 1;
	protected Provider<Queue<SCAN_TYPE>> queueProvider;
	protected Function1a<SCAN_TYPE, Boolean> checkEntry;
	protected Action queueFinished;

	/**
	 * @param rate - How many items to scan at a time.
	 */
	public SimpleQueueScanner(int rate, @NotNull Provider<Queue<SCAN_TYPE>> queueProvider,
			Function1a<SCAN_TYPE, Boolean> checker, Action queueFinished) {
		super();
		this.rate = rate;
		this.queueProvider = queueProvider;
		this.checkEntry = checker;
		this.queueFinished = queueFinished;
		if (this.queueFinished == null) {
			this.queueFinished = () -> {
			};
		}
		// A null finish action has already become a no-op above, so only the provider and the
		// checker can cause this exception.
		if (this.queueProvider == null || this.checkEntry == null) {
			throw new NullPointerException("SimpleQueueScanner cannot have null queue provider or checker");
		}
	}

	@Override
	public void tick() {
		// The provider may return a different queue each tick. A null or empty queue skips the
		// tick and does not call queueFinished.
		Queue<SCAN_TYPE> q = queueProvider.request();
		if (q == null || q.isEmpty()) {
			return;
		}
		for (int i = 0; i < rate; i++) {
			// A polled entry is consumed even when the checker rejects it.
			if (!checkEntry.execute(q.poll())) {
				break;
			}
			// queueFinished fires only after an accepted last entry; a rejected last entry leaves
			// the queue empty without calling it.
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
		// Negative values are ignored; 0 stops all polling.
		if (rate < 0) {
			return;
		}
		this.rate = rate;
	}

}
