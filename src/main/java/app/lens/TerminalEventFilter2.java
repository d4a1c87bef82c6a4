package app.lens;

public final class TerminalEventFilter2<T> implements Predicate {
    public static final TerminalEventFilter2 INSTANCE = new TerminalEventFilter2<>();

    @Override
    public boolean b(Object o) {
        PlaybackAction event = (PlaybackAction) o;
        boolean matches;
        Intrinsics.i(event, "");
        if (Intrinsics.areEqual(event, EmptyValue2.EMPTY) || (event instanceof VolumeAdjustment) || (event instanceof AdjustPlaybackPositionAction) || (event instanceof EmptyState16)) {
            matches = true;
        } else {
            matches = false;
        }
        return matches;
    }
}
