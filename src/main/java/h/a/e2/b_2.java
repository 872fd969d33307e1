package h.a.e2;

import h.a.a0;
import h.a.b1;
import h.a.c2.h0;

import java.util.concurrent.Executor;

/**
 * Dispatchers.IO 调度器实现
 */
public final class b_2 extends b1 implements Executor {
    /**
     * Parallelism is read from the kotlinx.coroutines.io.parallelism property and applied to m.n
     * through c0, so every task here ends up on m's scheduler.
     */
    private static final a0 p = m.n.c0(
            h0.g("kotlinx.coroutines.io.parallelism", g.t.d_2.a(64, h0.a()), 0, 0, 12, null)
    );
    /**
     * Single shared instance; the private constructor keeps it the only one.
     */
    public static final b_2 o = new b_2();

    private b_2() {
    }

    /**
     * 将任务提交给线程池调度器执行
     */
    @Override
    public void a0(g.o.g_2 context, Runnable runnable) {
        p.a0(context, runnable);
    }

    @Override
    public void close() {
        // Always throws, because this instance is shared and must never be shut down by one
        // caller.
        throw new IllegalStateException("Cannot be invoked on Dispatchers.IO".toString());
    }

    @Override
    public String toString() {
        return "Dispatchers.IO";
    }

    @Override
    public void execute(Runnable runnable) {
        // The Executor entry point routes through a0, so both paths share the same limited
        // dispatcher p.
        a0(g.o.h_2.m, runnable);
    }
}
