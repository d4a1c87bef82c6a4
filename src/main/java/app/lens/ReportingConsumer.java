package app.lens;

/**
 * Reports through the reporter when a dismissed lens state is received.
 */
public final class ReportingConsumer<T> implements ValueConsumer2 {

    public final String tag;
    public final Reporter reporter;

    public ReportingConsumer(Reporter reporter, String label) {
        this.reporter = reporter;
        tag = label;
    }

    @Override
    public final void accept(Object t) {
        if ((LensState) t instanceof DismissedState3) {
            Reporter.report(reporter, true, tag, null, null, 12, null);
        }
    }
}
