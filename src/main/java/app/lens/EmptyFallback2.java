package app.lens;

public final class EmptyFallback2 extends AbstractLensBase {

    public static final EmptyFallback2 INSTANCE = new EmptyFallback2();

    public EmptyFallback2() {
        super(null);
    }
}
