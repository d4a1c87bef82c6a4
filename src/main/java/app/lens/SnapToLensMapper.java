package app.lens;

public final class SnapToLensMapper<T, R> implements xn5 {

    public static final SnapToLensMapper INSTANCE = new SnapToLensMapper<>();

    /**
     * Maps a visibility state to a LensValueEvent built from the visible lens's value. A null lens
     * throws NullPointerException on reading value.
     */
    @Override
    public Object a(Object o) {
        LensVisibilityState visibleState = (LensVisibilityState) o;
        ol5.i(visibleState, "<name for destructuring parameter 0>");

        VisibleLens lens = visibleState.lens;
        return new LensValueEvent(lens.value);
    }

}
