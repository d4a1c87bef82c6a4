/*
 * Runnable that calls the invocation, requires a non-null result and discards it.
 */
package app.lens;

public final class ReportTask implements Runnable {
    public final Invocation source;

    public ReportTask(Invocation source) {
        this.source = source;
    }

    @Override
    public final void run() {
        Preconditions6.checkValueNotNull(source.invoke(), "invoke(...)");
    }
}
