/*
 * Mapper from a DefaultBase3 result to a Completable. An AbsentValue maps to an ActionCompletable
 * that runs an ActivateIfDeactivatedAction built from this mapper, which gives the action access
 * to upstream. Any other result maps to EmptyCompletable.INSTANCE.
 */
package app.lens;

public final class ResultMapper11<T, R> implements Mapper2 {

    public final CameraOutputsBinder upstream;

    public ResultMapper11(CameraOutputsBinder upstream) {
        this.upstream = upstream;
    }

    @Override
    public Object apply(Object value) {
        DefaultBase3 result = (DefaultBase3) value;
        Completable observable;
        // The result is checked before the instanceof test, so a null result never reaches the
        // empty branch.
        Preconditions6.checkNotNullParameter(result, "result");
        if (result instanceof AbsentValue) {
            observable = new ActionCompletable(new ActivateIfDeactivatedAction(this));
        } else {
            observable = EmptyCompletable.INSTANCE;
        }
        return observable;
    }
}
