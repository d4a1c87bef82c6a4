package app.lens;

public final class EmptyPlaybackState extends AbstractBaseModel {
    public static final EmptyPlaybackState INSTANCE = new EmptyPlaybackState();

    public EmptyPlaybackState() {
        super(null);
    }
}
