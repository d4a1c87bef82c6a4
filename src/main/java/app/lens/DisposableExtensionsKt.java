package app.lens;

public abstract class DisposableExtensionsKt {
    public static final <T extends Disposable> T addTo(T t, ItemFilter2 itemFilter2) {
        Preconditions6.checkNotNullParameter(t, "");
        Preconditions6.checkNotNullParameter(itemFilter2, "disposableContainer");
        ((CompositeDisposables) itemFilter2).add(t);
        return t;
    }
}
