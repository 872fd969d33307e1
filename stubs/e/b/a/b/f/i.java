// Plain stand-in for the Play services task (the service is not rebuilt here): already complete.
package e.b.a.b.f;

public class i<T> {
    private final T result;

    /**
     * A task that has completed successfully with the result.
     */
    public i(T result) {
        this.result = result;
    }

    /**
     * Calls the listener with this task, which is complete.
     */
    public void b(a<T> listener) {
        // Runs at once, not posted later.
        listener.a(this);
    }

    /**
     * Whether the task succeeded.
     */
    public boolean m() {
        return true;
    }

    public T j() {
        return result;
    }

    /**
     * The completion listener.
     */
    public interface a<T> {
        void a(i<T> task);
    }
}
