package app.lens;

public final class DefaultPlaceholder extends IndexedItem {
    public static final DefaultPlaceholder INSTANCE = new DefaultPlaceholder();

    public DefaultPlaceholder() {
        super(0, null);
    }
}
