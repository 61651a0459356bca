package com.ixnotec.vlibmc.util.scanner;

import java.util.Queue;

/**
 * To be used to scan items in some scanner.
 * 
 * Has a rate value which lets you process more items per scan
 * 
 * @param <SCAN_TYPE>
 */
public abstract class AbstractScanner<SCAN_TYPE> {

	/**
	 * The constructor and setScanRate take the value unchecked, so a rate of 0 or less makes scan
	 * do nothing.
	 */
	private int scanRate = 1;

	public AbstractScanner(int scanRate) {
		this.scanRate = scanRate;
	}

	/**
	 * Scans up to the scan rate entries, refilling the queue when it runs empty.
	 */
	public void scan() {
		Queue<SCAN_TYPE> q = getQueue();
		// If startQueue leaves the queue empty, poll returns null and scan(entry) receives null.
		for (int i = 0; i < scanRate; i++) {
			if (q.isEmpty()) {
				startQueue();
				// The queue is fetched again because startQueue may replace it rather than refill
				// it.
				q = getQueue();
			}
			scan(q.poll());
		}
	}

	/**
	 * @return get the scan rate
	 */
	public int getScanRate() {
		return scanRate;
	}

	/**
	 * @param rate the rate to set
	 */
	public void setScanRate(int rate) {
		this.scanRate = rate;
	}

	protected void clearQueue() {
		this.getQueue().clear();
	}

	/**
	 * @return the queue being scanned
	 */
	protected abstract Queue<SCAN_TYPE> getQueue();

	/**
	 * This is called for every item to tick.
	 * 
	 * @param entry - A single entry to be ticked.
	 */
	protected abstract void scan(SCAN_TYPE entry);

	/**
	 * Populates the tick queue.
	 * Called only if there is an empty queue, ideally only once at the start.
	 */
	protected abstract void startQueue();

}
