package app.lens;

public class CallsiteRunnable implements Runnable {
    public final Callsite callsite;
    public final Runnable runnable;

    static {
        new CallsiteRunnableCompanion();
    }

    /**
     * Wraps a runnable adding a new callsite to be used by CallsiteLog.
     * A runnable that is already wrapped is returned unchanged; a DelegatingRunnable
     * around a wrapped runnable keeps the callsite of the wrapped one.
     *
     * @param runnable Instance to wrap
     * @param callsite Callsite to be recorded while the runnable runs
     */
    public static final Runnable wrap(Runnable runnable, Callsite callsite) {
        if (!(runnable instanceof CallsiteRunnable)) {
            if (runnable instanceof DelegatingRunnable) {
                Runnable delegate = ((DelegatingRunnable) runnable).delegate;
                if (delegate instanceof CallsiteRunnable) {
                    callsite = ((CallsiteRunnable) delegate).callsite;
                }
            }
            CallsiteDefaults defaults = CallsiteDefaults.DEFAULT;
            runnable = new CallsiteRunnable(runnable, callsite);
        }
        return runnable;
    }

    @Override
    public void run() {
        try {
            CallsiteLog.recordCallsite(callsite);
            runnable.run();
        } finally {
            CallsiteLog.clearCallsites();
        }
    }

    public CallsiteRunnable(Runnable actualRunnable, Callsite callsite) {
        Preconditions6.checkParameterIsNotNull(actualRunnable, "actualRunnable");
        Preconditions6.checkParameterIsNotNull(callsite, "callsite");

        this.runnable = actualRunnable;
        this.callsite = callsite;
    }
}
