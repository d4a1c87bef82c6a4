/*
 * Static adapters between Closeable and Disposable, plus wrappers that attach a CloseGuard, tagged
 * with a caller-supplied name, to either kind. Each method null-checks its arguments before it
 * builds the result. toDisposable builds its Disposable from an action that wraps the Closeable.
 */
package app.lens;

import java.io.Closeable;

public abstract class CloseableUtilsKt {
    public static final Closeable withCloseGuard(Closeable closeable, String tag) {
        Preconditions6.checkParameterNotNull(closeable, "$this$withCloseGuard");
        Preconditions6.checkParameterNotNull(tag, "tag");
        // CloseGuard gets only the tag from the caller; its other arguments are fixed values.
        return new CleanupCloseable(closeable, new CloseGuard(tag, null, false, 6, null));
    }

    public static final Closeable toCloseable(Disposable disposable) {
        Preconditions6.checkParameterNotNull(disposable, "$this$toCloseable");
        return new ResourceCloser2(disposable);
    }

    public static final Disposable toDisposable(Closeable closeable) {
        Preconditions6.checkParameterNotNull(closeable, "$this$toDisposable");
        Disposable disposable = Disposables.fromAction(new CloseAction(closeable));
        Preconditions6.checkValueNotNull(disposable, "Disposables.fromAction {\n        close()\n    }");
        return disposable;
    }

    public static final Disposable withDisposableGuard(Disposable disposable, String tag) {
        Preconditions6.checkParameterNotNull(disposable, "$this$withCloseGuard");
        Preconditions6.checkParameterNotNull(tag, "tag");
        return new CleanupWrapper(disposable, new CloseGuard(tag, null, false, 6, null));
    }
}
