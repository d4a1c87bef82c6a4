package app.lens;

/**
 * Combines the hide and recording flags: true when either is set.
 */
public final class HideOrRecordingCombiner<T1, T2, R> implements BiFunction2 {

    public static final HideOrRecordingCombiner instance = new HideOrRecordingCombiner<Boolean, Boolean, Boolean>();

    @Override
    public Object apply(Object first, Object second) {
        Boolean hide = (Boolean) first;
        Boolean recording = (Boolean) second;
        Preconditions6.checkNotNullParameter(hide, "hide");
        Preconditions6.checkNotNullParameter(recording, "recording");
        return hide || recording;
    }
}
