package app.lens;

/**
 * Maps a visible-items change to its allItems collection, dropping the visible subset and the
 * selection.
 */
public final class ModelSelector<T, R> implements Function {
    public static final ModelSelector INSTANCE = new ModelSelector<>();

    @Override
    public Object apply(Object v) {
        VisibleItemsChanged it = (VisibleItemsChanged) v;
        Preconditions6.checkNotNullParameter(it, "it");
        return it.allItems;
    }
}
