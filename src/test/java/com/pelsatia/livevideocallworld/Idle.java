package com.pelsatia.livevideocallworld;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import java.util.function.BooleanSupplier;

/** Bounded wait for work done on real background threads that posts back to the (paused) main looper. */
public final class Idle {
    private Idle() {}

    /**
     * Each round runs the looper first, so a result posted just now is seen before the check. A
     * zero timeout still checks once.
     */
    public static void until(BooleanSupplier condition, long timeoutMillis, String what) {
        // The deadline uses nanoTime, which does not jump with the wall clock. For example, 10000
        // ms is 10_000_000_000 ns, which fits in a long.
        long deadline = System.nanoTime() + timeoutMillis * 1_000_000L;
        while (true) {
            shadowOf(getMainLooper()).idle();   // run whatever the background threads posted
            if (condition.getAsBoolean()) return;
            if (System.nanoTime() > deadline) throw new AssertionError("timed out after " + timeoutMillis + " ms: " + what);
            // An interrupt ends the wait as a failure rather than as a silent success.
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }
}
