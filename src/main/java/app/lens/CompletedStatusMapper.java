/*
 * Maps any non-null lens to a single-item observable of the idle state instance; the lens is only
 * null-checked, otherwise ignored.
 */
package app.lens;

public final class CompletedStatusMapper implements ContentSourceFactory {

    public static final CompletedStatusMapper INSTANCE = new CompletedStatusMapper();

    @Override
    public Object apply(Object obj) {
        Preconditions6.checkNotNullParameter((Lens2) obj, "lens");
        Observable just = Observable.just(IdleState13.INSTANCE);
        Preconditions6.checkNotNullExpressionValue(just, "Observable.just(Status.Completed)");
        return just;
    }
}
