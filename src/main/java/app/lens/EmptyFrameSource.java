package app.lens;

public final class EmptyFrameSource extends FrameSource {
    public static final EmptyFrameSource INSTANCE = new EmptyFrameSource();

    public EmptyFrameSource() {
        super(null);
    }
}
