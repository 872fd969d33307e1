package h.a.e2;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.internal.SystemPropsKt;

import java.util.concurrent.Executor;

/**
 * Dispatchers.IO 调度器实现
 */
public final class b_2 extends ExecutorCoroutineDispatcher implements Executor {
    /**
     * Parallelism is read from the kotlinx.coroutines.io.parallelism property and applied to m.n
     * through limitedParallelism, so every task here ends up on m's scheduler.
     */
    private static final CoroutineDispatcher limitedDispatcher = m.n.limitedParallelism(
            SystemPropsKt.systemProp("kotlinx.coroutines.io.parallelism", RangesKt.coerceAtLeast(64, SystemPropsKt.getAVAILABLE_PROCESSORS()), 1, Integer.MAX_VALUE)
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
    public void dispatch(CoroutineContext context, Runnable runnable) {
        limitedDispatcher.dispatch(context, runnable);
    }

    @Override
    public Executor getExecutor() {
        return this;
    }

    @Override
    public void close() {
        // Always throws, because this instance is shared and must never be shut down by one
        // caller.
        throw new IllegalStateException("Cannot be invoked on Dispatchers.IO");
    }

    @Override
    public String toString() {
        return "Dispatchers.IO";
    }

    @Override
    public void execute(Runnable runnable) {
        // The Executor entry point routes through dispatch, so both paths share
        // limitedDispatcher.
        dispatch(EmptyCoroutineContext.INSTANCE, runnable);
    }
}
