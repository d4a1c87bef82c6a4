package app.lens;

import app.lens.ol5;
import app.lens.zm3;

public final class RecordingOrHideCombiner<T1, T2, R> implements zm3 {

    @Override
    public Object a(final Object o, final Object o2) {
        final Boolean recording = (Boolean) o;
        final Boolean externalHideSignal = (Boolean) o2;
        ol5.i(recording, "recording");
        ol5.i(externalHideSignal, "externalHideSignal");
        return recording || externalHideSignal;
    }

    public static final RecordingOrHideCombiner INSTANCE;

    static {
        INSTANCE = new RecordingOrHideCombiner<>();
    }
}
