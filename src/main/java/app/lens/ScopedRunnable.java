/*
 * yu5 task that hands a call outcome and its o56 to the call's observer at most once. After that
 * it always calls the call's i() and passes outcome.j() to the call's e, even if the observer
 * throws.
 */
package app.lens;

public final class ScopedRunnable extends yu5 {

    public final dh0.a_2 listener;
    public final l57 outcome;
    public final o56 fallback;

    public ScopedRunnable(dh0.a_2 listener, n90 marker, l57 outcome2, o56 fallback2) {
        super(dh0.f(listener.this$0));
        this.listener = listener;
        this.outcome = outcome2;
        this.fallback = fallback2;
    }


    @Override
    public void a() {
        kx0 timed = this.listener.this$0.b;
        hl0.a.getClass();
        try {
            // Failures from execute2 are rethrown unchanged after the catch block.
            execute2();
        } catch (Throwable e) {
            kx0 timed2 = this.listener.this$0.b;
            hl0.a.getClass();
            throw e;
        }
        kx0 timed2 = this.listener.this$0.b;
    }

    public final void execute2() {
        l57 outcome2 = this.outcome;
        o56 fallback2 = this.fallback;
        // An outcome recorded on the listener replaces the delivered one
        l57 recorded = this.listener.b;
        // When a recorded outcome exists, a new o56 is paired with it in place of the delivered
        // one.
        if (recorded != null) {
            fallback2 = new o56();
            outcome2 = recorded;
        }
        dh0.h(this.listener.this$0, true);
        try {
            dh0.a_2 current = this.listener;
            dh0 call = current.this$0;
            v4_2 observer = current.a;
            // The u flag is set before delivery, so a second run of this or another task for the
            // same call skips the observer.
            if (!call.u) {
                call.u = true;
                observer.d(outcome2, fallback2);
            }
        } finally {
            // Cleanup sits in finally so it runs whether or not the observer's d throws.
            this.listener.this$0.i();
            this.listener.this$0.e.a(outcome2.j());
        }
    }

}
