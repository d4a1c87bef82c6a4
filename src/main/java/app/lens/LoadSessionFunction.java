/*
 * Combines a LensCore and an ObjectStore into a completion result. It reads the value stored under
 * ArrayList.class and flat-maps it with a RequestBatcher built from this function and the core.
 * The result is wrapped in an ObservableFromSource. restoreMode is kept on this instance, which is
 * passed to the batcher.
 */
package app.lens;

import java.util.ArrayList;

public final class LoadSessionFunction implements BiFunction {

    public final RestoreMode restoreMode;

    public LoadSessionFunction(RestoreMode restoreMode) {
        Preconditions6.checkParameterIsNotNull(restoreMode, "restoreMode");
        this.restoreMode = restoreMode;
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        LensCore lensCore = (LensCore) obj;
        ObjectStore objectStore = (ObjectStore) obj2;
        Preconditions6.checkParameterIsNotNull(lensCore, "lensCore");
        Preconditions6.checkParameterIsNotNull(objectStore, "sessionStore");
        StoredValue storedSessions = objectStore.get(ArrayList.class);
        RequestBatcher mapper = new RequestBatcher(this, lensCore);
        // getClass() here serves only as a null check on the stored value before it is wrapped.
        storedSessions.getClass();
        FlatMapObservable4 flatMapped = new FlatMapObservable4(storedSessions, mapper);
        ObservableFromSource completion = new ObservableFromSource(flatMapped);
        Preconditions6.checkExpressionValueIsNotNull(completion, "sessionStore.get(ArrayLi…         .ignoreElement()");
        return completion;
    }
}
