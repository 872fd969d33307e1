/*
 * Wraps a Runnable as an h_2 task. run calls n.a() in a finally block, so it happens even when the
 * wrapped block throws. toString shows the block's class, hex address, submission time and
 * context.
 */
package h.a.e2;

import kotlinx.coroutines.DebugStringsKt;

public final class k extends h_2 {

    public final Runnable o;

    public k(Runnable block, long submissionTime, i taskContext) {
        super(submissionTime, taskContext);
        this.o = block;
    }

    @Override
    public void run() {
        try {
            this.o.run();
        } finally {
            this.n.a();
        }
    }

    @Override
    public String toString() {
        return "Task[" + DebugStringsKt.getClassSimpleName(o) + "@" + DebugStringsKt.getHexAddress(o) + ", " + m_2 + ", " + n + "]";
    }
}
