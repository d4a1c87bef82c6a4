/*
 * Function that takes a BaseRequest2 result and maps it to a single-item Observable that emits
 * FALSE.
 */
package app.lens;

public final class ResultMapper7<T, R> implements Function {

    public final LensEventSource6 source;

    public Object apply(Object o) {
        Preconditions6.i((BaseRequest2) o, "result");
        Preconditions6.g(Observable.just(Boolean.TRUE), "just(true)");
        // Each call builds a new Observable.just(FALSE), so a subscriber sees exactly one false
        // value and then completion.
        Observable falseResult = Observable.just(Boolean.FALSE);
        Preconditions6.g(falseResult, "just(false)");
        return falseResult;
    }

    public ResultMapper7(LensSessionConfig config, CameraScreenBinder binder, LensEventSource6 source, Observable events, ValueConsumer2 consumer) {
        super();
        this.source = source;
    }
}
