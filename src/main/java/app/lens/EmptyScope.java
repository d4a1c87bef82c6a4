package app.lens;

public final class EmptyScope extends BaseLayer {
    public static final EmptyScope EMPTY = new EmptyScope();

    public EmptyScope() {
        super(null);
    }
}
