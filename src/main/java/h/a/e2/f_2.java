/*
 * Keeps one instance of a, built in the constructor from the pool sizes, idle keep-alive and name,
 * and sends every task to its q method. dispatch ignores the coroutine context. e0 lets the caller
 * choose the task context and fairness. The Executor view goes through dispatch, and close closes
 * the held instance.
 */
package h.a.e2;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;

import java.util.concurrent.Executor;

public class f_2 extends ExecutorCoroutineDispatcher {

    private final int corePoolSize;
    private final int maxPoolSize;
    private final long idleWorkerKeepAliveNs;
    private final String schedulerName;
    private a scheduler;

    public f_2(int corePoolSize, int maxPoolSize, long idleWorkerKeepAliveNs, String schedulerName) {
        this.corePoolSize = corePoolSize;
        this.maxPoolSize = maxPoolSize;
        this.idleWorkerKeepAliveNs = idleWorkerKeepAliveNs;
        this.schedulerName = schedulerName;
        // Built here once all four fields are set, because createScheduler reads them.
        this.scheduler = this.createScheduler();
    }

    private final a createScheduler() {
        return new a(this.corePoolSize, this.maxPoolSize, this.idleWorkerKeepAliveNs, this.schedulerName);
    }

    /**
     * Ordinary dispatch ignores the context and gives the task the default context l.g_3, not
     * fair.
     */
    @Override
    public void dispatch(CoroutineContext context, Runnable runnable) {
        this.scheduler.q(runnable, l.g_3, false);
    }

    /**
     * Unlike dispatch, this passes the task context and fairness flag straight to the pool.
     */
    public final void e0(Runnable runnable, i taskContext, boolean fair) {
        this.scheduler.q(runnable, taskContext, fair);
    }

    @Override
    public Executor getExecutor() {
        // Each call returns a new lambda that goes through dispatch, so executor tasks also get
        // l.g_3 and are not fair.
        return runnable -> dispatch(EmptyCoroutineContext.INSTANCE, runnable);
    }

    @Override
    public void close() {
        this.scheduler.close();
    }
}
