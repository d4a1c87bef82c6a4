package app.lens;

public final class HiddenDisplayState extends AbstractResult {
    public static final HiddenDisplayState INSTANCE = new HiddenDisplayState();

    public HiddenDisplayState() {
        super(null);
    }

    @Override
    public String toString() {
        return "Hidden";
    }
}
