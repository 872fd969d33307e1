package h.a.e2;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 工作线程池: keeps corePoolSize workers, starts more while all are busy, up to maxPoolSize,
 * and lets the extra ones go after idleWorkerKeepAliveNs.
 */
public final class a {

    /**
     * Worker names are numbered from 1 in the order workers are started.
     */
    private final AtomicInteger workers = new AtomicInteger();
    private final AtomicInteger unfinished = new AtomicInteger();
    private final ThreadPoolExecutor pool;

    public a(int corePoolSize, int maxPoolSize, long idleWorkerKeepAliveNs, String schedulerName) {
        // The queue takes a task only when the unfinished tasks, this one counted, leave a worker
        // for it or the pool is full, so that the executor starts a new worker otherwise.
        LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<Runnable>() {
            @Override
            public boolean offer(Runnable task) {
                // With 2 workers and 3 unfinished tasks, the offer fails and the executor starts a
                // third worker. Once max workers run, tasks queue.
                return (unfinished.get() <= pool.getPoolSize() || pool.getPoolSize() >= pool.getMaximumPoolSize())
                        && super.offer(task);
            }
        };
        pool = new ThreadPoolExecutor(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, TimeUnit.NANOSECONDS, queue,
                r -> new Thread(r, schedulerName + "-worker-" + workers.incrementAndGet())) {
            @Override
            protected void afterExecute(Runnable task, Throwable error) {
                // afterExecute also runs when the task throws, so a failing task still lowers the
                // count.
                unfinished.decrementAndGet();
            }
        };
    }

    /**
     * Runs the block as a k task on a worker. Fair only orders tasks that wait for a worker in
     * the real scheduler; here they wait in one queue.
     */
    public void q(Runnable block, i taskContext, boolean fair) {
        // The count goes up before execute so that offer already counts this task.
        unfinished.incrementAndGet();
        pool.execute(new k(block, System.nanoTime(), taskContext));
    }

    public void close() {
        pool.shutdown();
    }
}
