package app.lens;

public final class PausedState extends BaseConfig3 {
    public static final PausedState INSTANCE = new PausedState();

    public PausedState() {
        super(null);
    }
}
