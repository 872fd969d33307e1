package h.a.e2;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;

import java.util.concurrent.Executor;

public class f_2 extends ExecutorCoroutineDispatcher {

    private final int o;
    private final int p;
    private final long q;
    private final String r;
    private a s;

    public f_2(int corePoolSize, int maxPoolSize, long idleWorkerKeepAliveNs, String schedulerName) {
        this.o = corePoolSize;
        this.p = maxPoolSize;
        this.q = idleWorkerKeepAliveNs;
        this.r = schedulerName;
        // The pool is built once, in the constructor, from the four settings and is kept for this
        // dispatcher's whole life.
        this.s = this.d0();
    }

    private final a d0() {
        return new a(this.o, this.p, this.q, this.r);
    }

    /**
     * Ordinary dispatch ignores the context and leaves the task context and fairness at their
     * defaults.
     */
    @Override
    public void dispatch(CoroutineContext context, Runnable runnable) {
        // 掩码 6: 任务上下文和第三个参数使用默认值
        a.t(this.s, runnable, null, false, 6, null);
    }

    /**
     * Unlike dispatch, this passes the task context and fairness flag straight to the pool.
     */
    public final void e0(Runnable runnable, i taskContext, boolean fair) {
        this.s.q(runnable, taskContext, fair);
    }

    @Override
    public Executor getExecutor() {
        return runnable -> dispatch(EmptyCoroutineContext.INSTANCE, runnable);
    }

    @Override
    public void close() {
        this.s.close();
    }
}
