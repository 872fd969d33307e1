// Working replacement for the Kotlin runtime's empty coroutine context (not served here).
package g.o;

public final class h_2 implements g_2 {
    /**
     * The empty context.
     */
    public static final h_2 m = new h_2();

    private h_2() {
    }
}
