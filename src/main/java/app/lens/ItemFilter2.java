package app.lens;

public interface ItemFilter2 {
    boolean accepts(Disposable disposable);

    boolean isPinned(Disposable disposable);

    boolean isFavorite(Disposable disposable);
}
