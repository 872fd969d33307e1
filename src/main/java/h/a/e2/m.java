package h.a.e2;

import h.a.a0;
import h.a.c2.q;

final class m extends a0 {

    public static final m n;
    static {
        m dispatcher = new m();
        n = dispatcher;
    }

    private m() {
    }

    @Override
    public void a0(g.o.g_2 context, Runnable runnable) {
        // Every task goes to c_2.t with context l.h_4 and fair set to false.
        c_2.t.e0(runnable, l.h_4, false);
    }

    @Override
    public a0 c0(int parallelism) {
        q.a(parallelism);
        // Requests at or above l.d return this dispatcher unchanged; smaller ones get a limited
        // view from the base class.
        return parallelism >= l.d ? this : super.c0(parallelism);
    }
}
