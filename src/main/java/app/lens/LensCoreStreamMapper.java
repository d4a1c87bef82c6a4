/*
 * Maps a lens core to its session's event stream. Each event is transformed by a
 * LensCoreEventMapper bound to that same core.
 */
package app.lens;

public final class LensCoreStreamMapper<T, R> implements Function {

    public static final LensCoreStreamMapper INSTANCE = new LensCoreStreamMapper<>();

    @Override
    public Object apply(Object o) {
        LensCore lensCore = (LensCore) o;
        Preconditions.checkParameterIsNotNull(lensCore, "lensCore");
        return lensCore.session().events().map(new LensCoreEventMapper<>(lensCore));
    }
}
