package h.a.e2;

import h.a.b1;

public class f_2 extends b1 {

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
    public void a0(g.o.g_2 context, Runnable runnable) {
        // 掩码 6: 任务上下文和第三个参数使用默认值
        a.t(this.s, runnable, null, false, 6, null);
    }

    /**
     * Unlike a0, this passes the task context and fairness flag straight to the pool.
     */
    public final void e0(Runnable runnable, i taskContext, boolean fair) {
        this.s.q(runnable, taskContext, fair);
    }

    @Override
    public void close() {
        this.s.close();
    }
}
