package app.lens;

public final class NoOpState4 extends AbstractFeature {
    public static final NoOpState4 INSTANCE = new NoOpState4();

    public NoOpState4() {
        super(null);
    }
}
