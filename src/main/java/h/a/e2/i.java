package h.a.e2;

/**
 * 任务上下文: a() is called after each task in this context ends.
 */
public class i {

    private final String mode;

    public i(String mode) {
        this.mode = mode;
    }

    /**
     * Empty here; a subclass overrides it, as the test's context does.
     */
    public void a() {
    }

    @Override
    public String toString() {
        return mode;
    }
}
