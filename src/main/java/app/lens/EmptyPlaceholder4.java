package app.lens;

public final class EmptyPlaceholder4 extends AbstractPlaceholder {

    public static final EmptyPlaceholder4 INSTANCE = new EmptyPlaceholder4();

    public EmptyPlaceholder4() {
        super(null);
    }
}
