package app.lens;

public final class NoOpState9 extends LensMarker17 {
    public static final NoOpState9 INSTANCE = new NoOpState9();

    public NoOpState9() {
        super(null);
    }
}
