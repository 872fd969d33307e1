// Working replacement for the Kotlin coroutines system-property helpers (not served here).
package h.a.c2;

public final class h0 {
    /**
     * The number of processors.
     */
    public static int a() {
        return Runtime.getRuntime().availableProcessors();
    }

    /**
     * Reads the system property as an int, else the default, and refuses a value outside
     * min..max. Mask bit 4 gives min its default 1, bit 8 gives max Integer.MAX_VALUE.
     */
    public static int g(String name, int defaultValue, int min, int max, int mask, Object unused) {
        if ((mask & 4) != 0) min = 1;
        if ((mask & 8) != 0) max = Integer.MAX_VALUE;
        String text = System.getProperty(name);
        if (text == null) return defaultValue;
        int value;
        try {
            value = Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            throw new IllegalStateException("System property '" + name + "' has unrecognized value '" + text + "'");
        }
        if (value < min || value > max) {
            throw new IllegalStateException("System property '" + name + "' should be in range " + min + ".." + max + ", but is '" + value + "'");
        }
        return value;
    }
}
