package h.a.e2;

/**
 * 调度器常量
 */
public final class l {
    /**
     * The scheduler's largest pool size.
     */
    public static final int d = 2097150;
    /**
     * The default context, for tasks that do not block.
     */
    public static final i g_3 = new i("NonBlocking");
    /**
     * The context of blocking (IO) tasks.
     */
    public static final i h_4 = new i("Blocking");
}
