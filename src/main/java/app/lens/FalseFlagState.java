package app.lens;

public final class FalseFlagState extends BaseLensPolicy {
    public static final FalseFlagState INSTANCE = new FalseFlagState();

    public FalseFlagState() {
        super(false, null);
    }
}
