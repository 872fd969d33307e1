// Working replacement for the Kotlin runtime's range helpers (not served here).
package g.t;

public final class d_2 {
    /**
     * The larger of the two values.
     */
    public static int a(int a, int b) {
        return Math.max(a, b);
    }
}
