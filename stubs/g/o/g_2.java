// Working replacement for the Kotlin runtime's coroutine context (not served here).
package g.o;

/**
 * A coroutine context. The dispatchers here take one with each task and may ignore it.
 */
public interface g_2 {
}
