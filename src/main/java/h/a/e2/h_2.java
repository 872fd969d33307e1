/*
 * Base for runnable tasks that carry a submission time m_2 and a context n; the no-argument
 * constructor uses 0 and l.g_3.
 */
package h.a.e2;

public abstract class h_2 implements Runnable {
    public long m_2;
    public i n;

    public h_2() {
        this(0L, l.g_3);
    }

    public h_2(long submissionTime, i taskContext) {
        this.m_2 = submissionTime;
        this.n = taskContext;
    }
}
