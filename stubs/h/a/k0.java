// Working replacement for the Kotlin coroutines debug-string helpers (not served here).
package h.a;

public final class k0 {
    /**
     * The simple class name of the value.
     */
    public static String a(Object value) {
        return value.getClass().getSimpleName();
    }

    /**
     * The identity hash of the value in hexadecimal.
     */
    public static String b(Object value) {
        return Integer.toHexString(System.identityHashCode(value));
    }
}
