// Working replacement for the Kotlin coroutines executor dispatcher base class (not served here).
package h.a;

import java.io.Closeable;

public abstract class b1 extends a0 implements Closeable {

    /**
     * Shuts the dispatcher's threads down.
     */
    @Override
    public abstract void close();
}
