/*
 * Maps a lens core and a session store to the shared EmptyCompletable instance. Both arguments are
 * null-checked, but neither affects the result.
 */
package app.lens;

public final class CompleteOnSessionMapper implements BiFunction {

    public static final CompleteOnSessionMapper INSTANCE = new CompleteOnSessionMapper();

    @Override
    public Object apply(Object o, Object o1) {
        LensCore lensCore = (LensCore) o;
        ObjectStore sessionStore = (ObjectStore) o1;
        Preconditions.checkParameterIsNotNull(lensCore, "lensCore");
        Preconditions.checkParameterIsNotNull(sessionStore, "sessionStore");
        // The same shared instance is returned on every call, whatever the inputs are.
        Completable completable = EmptyCompletable.INSTANCE;
        Preconditions.checkExpressionValueIsNotNull(completable, "Completable.complete()");
        return completable;
    }
}
