/*
 * Runs each block line scanner up a five-block line from the origin and counts the ticks until the
 * end callback fires. The validator records every position and ends the line at y = 3. The file
 * also feeds a level scanner a queue of entries and checks which of its complete and cleared
 * callbacks runs. The scanned and ends lists are instance fields, so each test method starts with
 * them empty.
 */
package com.ixnotec.vlibmc.util.scanner;

import com.ixnotec.vlibmc.util.scanner.level.SimpleLevelScanner;
import com.ixnotec.vlibmc.util.scanner.line.AbstractBlockLineScanner;
import com.ixnotec.vlibmc.util.scanner.line.AbstractBlockLineScanner.EndType;
import com.ixnotec.vlibmc.util.scanner.line.FastBlockLineScanner;
import com.ixnotec.vlibmc.util.scanner.line.SlowBlockLineScanner;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ScannerTest {

    private final List<BlockPos> scanned = new ArrayList<>();
    private final List<String> ends = new ArrayList<>();

    /** The end of the line is the block at y = 3. */
    private EndType validate(BlockPos pos) {
        scanned.add(pos);
        return pos.m_123342_() == 3 ? EndType.VALID : EndType.NONE;
    }

    private int ticksUntilEnd(AbstractBlockLineScanner scanner) {
        // A tick before setup and start must scan nothing.
        scanner.tick();
        assertTrue(scanned.isEmpty(), "scans before start");
        scanner.setup(new BlockPos(0, 0, 0), Direction.UP, 5);
        scanner.start();
        int ticks = 0;
        // Stops at the first reported end, or after 100 ticks, so a scanner that never ends fails
        // the assertion instead of hanging.
        while (ends.isEmpty() && ticks < 100) {
            scanner.tick();
            ticks++;
        }
        assertEquals(List.of("VALID@3"), ends);
        return ticks;
    }

    @Test
    void fastLineScannerScansSeveralBlocksATick() {
        var scanner = new FastBlockLineScanner(this::validate, (pos, type) -> ends.add(type + "@" + pos.m_123342_()), 2);
        // Two blocks a tick: y 0 and 1, then 2 and 3, where the line ends, so 2 ticks and 4
        // positions.
        assertEquals(2, ticksUntilEnd(scanner));
        assertEquals(4, scanned.size());
    }

    @Test
    void slowLineScannerWaitsBetweenBlocks() {
        var scanner = new SlowBlockLineScanner(this::validate, (pos, type) -> ends.add(type + "@" + pos.m_123342_()), 2);
        // One block every two ticks: the four blocks y 0 to 3 take 8 ticks.
        assertEquals(8, ticksUntilEnd(scanner));
        scanner.stop();
        // After stop, a further tick scans no new block.
        scanner.tick();
        assertEquals(4, scanned.size());
    }

    @Test
    void levelScannerDrainsItsQueueAndReportsHowItEnded() {
        Level level = new Level(Level.f_46428_, false);
        List<String> events = new ArrayList<>();
        // Adding to the list returns true, so each entry's result is entry != 13.
        var scanner = new SimpleLevelScanner<Integer>((l, entry) -> events.add("scan " + entry) && entry != 13,
                () -> events.add("complete"), () -> events.add("cleared"));
        // Up to two entries per tick, so three ticks are enough for three entries and the
        // completion.
        scanner.setRate(2);

        scanner.start(new ArrayDeque<>(List.of(1, 2, 3)));
        scanner.tick(level);
        scanner.tick(level);
        scanner.tick(level);
        assertEquals(List.of("scan 1", "scan 2", "scan 3", "complete"), events);

        events.clear();
        // The same scanner is started again with a new queue.
        scanner.start(new ArrayDeque<>(List.of(13, 14)));
        scanner.tick(level);
        scanner.tick(level);
        // Entry 13 fails, so the scan is cleared and 14 is never scanned.
        assertEquals(List.of("scan 13", "cleared"), events);
    }
}
