/*
 * Tests the scheduling calls of SdkThread with a shared action that records its running thread and
 * releases a latch. Background cases wait on the latch in real time, because the work runs on
 * another thread. Main-thread cases advance the paused main looper clock and then read the
 * recorded thread directly.
 */
package com.dortanex.jumper;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SdkThreadTest {
    private final Thread mainThread = Looper.getMainLooper().getThread();
    private final CountDownLatch ran = new CountDownLatch(1);
    /**
     * Volatile so that a write from a worker thread is seen by the test thread.
     */
    private volatile Thread thread;
    private final Runnable action = () -> {
        thread = Thread.currentThread();
        ran.countDown();
    };

    private static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void runBackGroundRunsOffMainThreadAndIgnoresNull() throws Exception {
        // A null action must not throw or stop the next call from running.
        SdkThread.runBackGround(null);
        SdkThread.runBackGround(action);
        assertTrue(ran.await(5, SECONDS));
        assertNotSame(mainThread, thread);
    }

    @Test
    public void runBackGroundDelayRunsOffMainThreadOnceDelayPassed() throws Exception {
        SdkThread.runBackGroundDelay(action, 1000);
        // At 999 of 1000 ms the action must not have run. The 200 ms real wait gives a worker time
        // to run early if the delay were ignored.
        advance(999);
        assertFalse(ran.await(200, MILLISECONDS));
        advance(1);
        assertTrue(ran.await(5, SECONDS));
        assertNotSame(mainThread, thread);
    }

    @Test
    public void runUIThreadRunsOnMainThread() {
        SdkThread.runUIThread(action);
        // Posting only queues the action; advancing by zero runs the tasks already due.
        advance(0);
        assertSame(mainThread, thread);
    }

    @Test
    public void runUIThreadWithDelayRunsOnMainThreadOnceDelayPassed() {
        SdkThread.runUIThread(action, 1000);
        advance(999);
        // The action stays unrun until the looper clock reaches the full 1000 ms.
        assertNull(thread);
        advance(1);
        assertSame(mainThread, thread);
    }
}
