/*
 * Floods a shared IO dispatcher and a dispatcher with its own pool with tasks that all block on
 * one latch, then checks the peak number running together and the names of their threads. JUnit
 * makes a new instance per test method, so each test starts with fresh counters and a closed
 * latch. The own-pool test also checks that a failing task still ends its context, and one
 * expected toString.
 */
package h.a.e2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import kotlin.coroutines.EmptyCoroutineContext;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class DispatcherTest {
    static {
        // Set in the static initializer so it holds before any test here runs; the first test's
        // expected peak of 3 matches this value.
        System.setProperty("kotlinx.coroutines.io.parallelism", "3");
    }

    private final CountDownLatch release = new CountDownLatch(1);
    private final AtomicInteger running = new AtomicInteger();
    private final AtomicInteger most = new AtomicInteger();
    private final Set<String> threads = ConcurrentHashMap.newKeySet();

    /**
     * A task that blocks until released, counting how many run at once and on which threads.
     */
    private Runnable blocking(CountDownLatch done) {
        return () -> {
            threads.add(Thread.currentThread().getName());
            // accumulateAndGet with Math::max keeps the highest count seen: starts at counts 1, 2
            // and 3 leave most at 3 even after the tasks finish.
            most.accumulateAndGet(running.incrementAndGet(), Math::max);
            try {
                release.await();
            } catch (InterruptedException e) {
                // On interrupt the task stops before counting down done, so the caller's
                // done.await times out and its assertTrue fails.
                throw new IllegalStateException(e);
            }
            running.decrementAndGet();
            done.countDown();
        };
    }

    private void awaitRunning(int count) throws InterruptedException {
        // Polls up to 100 times at 20 ms, about 2 s, and does not fail by itself. The extra 100 ms
        // gives any task over the limit time to start, so the equality check on most can catch it.
        for (int i = 0; i < 100 && running.get() < count; i++) Thread.sleep(20);
        Thread.sleep(100);
    }

    @Test
    public void ioRunsOnWorkersNeverMoreAtOnceThanItsParallelism() throws Exception {
        CountDownLatch done = new CountDownLatch(6);
        for (int i = 0; i < 3; i++) b_2.o.execute(blocking(done));
        for (int i = 0; i < 3; i++) b_2.o.dispatch(EmptyCoroutineContext.INSTANCE, blocking(done));
        awaitRunning(3);
        assertEquals(3, most.get());
        release.countDown();
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(3, most.get());
        assertTrue(threads.stream().allMatch(name -> name.startsWith("DefaultDispatcher-worker-")));

        assertThrows(IllegalStateException.class, b_2.o::close);
        assertEquals("Dispatchers.IO", b_2.o.toString());
    }

    @Test
    public void limitsApplyOnlyBelowTheLargestPoolSize() {
        // l.d is 2097150, the largest pool size, so asking for that limit is expected to give back
        // the same instance.
        assertSame(m.n, m.n.limitedParallelism(l.d));
        assertThrows(IllegalArgumentException.class, () -> m.n.limitedParallelism(0));
    }

    @Test
    public void ownPoolGrowsWhileBusyAndEndsEachTaskInItsContext() throws Exception {
        // One core worker and three at most: the test expects most to reach 3, so workers must be
        // added while the held tasks keep the pool busy.
        f_2 dispatcher = new f_2(1, 3, TimeUnit.SECONDS.toNanos(1), "own");
        CountDownLatch done = new CountDownLatch(3);
        for (int i = 0; i < 3; i++) dispatcher.dispatch(EmptyCoroutineContext.INSTANCE, blocking(done));
        awaitRunning(3);
        assertEquals(3, most.get());
        release.countDown();
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertTrue(threads.stream().allMatch(name -> name.startsWith("own-worker-")));

        CountDownLatch ended = new CountDownLatch(1);
        i context = new i("Test") {
            @Override
            public void a() {
                ended.countDown();
            }
        };
        // The task throws, and ended only counts down from the context's a(), so the test needs
        // a() to run even when a task fails.
        dispatcher.e0(() -> {
            throw new IllegalStateException("task fails");
        }, context, false);
        assertTrue(ended.await(5, TimeUnit.SECONDS));
        dispatcher.close();

        Runnable block = () -> { };
        // Expected form: the block's simple class name and its identity hash in hex, the 5 passed
        // in, and the context, whose toString is its mode.
        assertEquals("Task[" + block.getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(block)) + ", 5, Test]",
                new k(block, 5L, context).toString());
    }
}
