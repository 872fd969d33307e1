// Working replacement for the Kotlin coroutines parallelism check (not served here).
package h.a.c2;

public final class q {
    /**
     * Refuses a parallelism below 1.
     */
    public static void a(int parallelism) {
        if (parallelism < 1) {
            throw new IllegalArgumentException("Expected positive parallelism level, but got " + parallelism);
        }
    }
}
