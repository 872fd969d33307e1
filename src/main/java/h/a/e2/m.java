/*
 * Singleton dispatcher that sends every task to c_2.t.e0 with context l.h_4 and not fair.
 * limitedParallelism checks the count, then returns itself when the count is at least l.d and
 * otherwise falls back to the inherited limited wrapper.
 */
package h.a.e2;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.LimitedDispatcherKt;

final class m extends CoroutineDispatcher {

    public static final m n = new m();

    private m() {
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable runnable) {
        c_2.t.e0(runnable, l.h_4, false);
    }

    @Override
    public CoroutineDispatcher limitedParallelism(int parallelism) {
        LimitedDispatcherKt.checkParallelism(parallelism);
        return parallelism >= l.d ? this : super.limitedParallelism(parallelism);
    }
}
