/*
 * Function singleton that takes a LensCore and returns its state manager's request stream wrapped
 * in a TakeWhileObservable that uses ActiveStatePredicate.
 */
package app.lens;

public final class AttachmentButtonFilter<T, R> implements Function {
    public static final AttachmentButtonFilter INSTANCE = new AttachmentButtonFilter();

    @Override
    public final Object apply(Object obj) {
        LensCore lensCore = (LensCore) obj;
        Preconditions6.checkNotNullParameter(lensCore, "it");
        Observable requests = ((LensesStateManager) lensCore.stateManager()).requests();
        ActiveStatePredicate predicate = ActiveStatePredicate.INSTANCE;
        // getClass() here serves only to throw early if requests is null.
        requests.getClass();
        TakeWhileObservable takeWhileObservable = new TakeWhileObservable(requests, predicate);
        Preconditions6.checkNotNullExpressionValue(takeWhileObservable, "requests.filter { it.val\u2026ontrol.AttachmentButton }");
        return takeWhileObservable;
    }
}
