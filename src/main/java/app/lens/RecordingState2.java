package app.lens;

public final class RecordingState2 extends AbstractNamedBase {
    public static final RecordingState2 INSTANCE = new RecordingState2();

    public RecordingState2() {
        super("Recording", null);
    }
}
