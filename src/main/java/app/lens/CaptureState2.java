package app.lens;

public final class CaptureState2 extends UtilityBase {
    public static final CaptureState2 INSTANCE = new CaptureState2();

    public CaptureState2() {
        super(null);
    }

    @Override
    public String toString() {
        return "Capture";
    }
}
