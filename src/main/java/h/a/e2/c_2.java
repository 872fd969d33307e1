package h.a.e2;

import kotlinx.coroutines.internal.SystemPropsKt;

import java.util.concurrent.TimeUnit;

/**
 * 默认调度器: the one scheduler that m hands every IO task to.
 */
public final class c_2 extends f_2 {
    public static final c_2 t = new c_2();

    private c_2() {
        // There are at least 2 core workers, even on one processor, and idle extras end after 60
        // s.
        super(Math.max(2, SystemPropsKt.getAVAILABLE_PROCESSORS()), l.d, TimeUnit.SECONDS.toNanos(60), "DefaultDispatcher");
    }
}
