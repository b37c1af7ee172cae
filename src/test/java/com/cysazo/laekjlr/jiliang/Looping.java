/*
 * Lets tests wait for results that arrive asynchronously, without a fixed delay, by checking the
 * condition again after each looper step.
 */
package com.cysazo.laekjlr.jiliang;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Runs the main looper, 100 ms of its clock a step, until a condition holds. */
public final class Looping {
    public static void until(BooleanSupplier done) {
        // The fifteen-second deadline runs on the real clock, not the looper's, so a condition
        // that never holds fails the test instead of hanging.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
