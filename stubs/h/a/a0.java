// Working replacement for the Kotlin coroutines dispatcher base class (not served here).
package h.a;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class a0 {

    /**
     * Runs the runnable on this dispatcher's threads.
     */
    public abstract void a0(g.o.g_2 context, Runnable runnable);

    /**
     * A view of this dispatcher that runs at most parallelism of its tasks at once; the rest wait
     * in its queue and run on this dispatcher as earlier ones end.
     */
    public a0 c0(int parallelism) {
        final a0 base = this;
        return new a0() {
            private final Queue<Runnable> queue = new ConcurrentLinkedQueue<Runnable>();
            private final AtomicInteger running = new AtomicInteger();

            @Override
            public void a0(g.o.g_2 context, Runnable runnable) {
                queue.add(runnable);
                if (claim()) {
                    base.a0(context, () -> drain());
                }
            }

            private boolean claim() {
                int now;
                do {
                    now = running.get();
                    if (now >= parallelism) return false;
                } while (!running.compareAndSet(now, now + 1));
                return true;
            }

            private void drain() {
                do {
                    Runnable task;
                    while ((task = queue.poll()) != null) {
                        try {
                            task.run();
                        } catch (Throwable e) {
                            Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                        }
                    }
                    running.decrementAndGet();
                } while (!queue.isEmpty() && claim());
            }
        };
    }
}
