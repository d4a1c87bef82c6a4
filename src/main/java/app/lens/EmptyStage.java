package app.lens;

public final class EmptyStage extends Stage {
    public static final EmptyStage INSTANCE = new EmptyStage();

    public EmptyStage() {
        super(null);
    }
}
