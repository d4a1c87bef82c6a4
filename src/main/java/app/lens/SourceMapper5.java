package app.lens;

import com.belrorix.camerakit.internal.NoWhenBranchMatchedException;

public final class SourceMapper5<T, R> implements Function {
    public static final SourceMapper5 INSTANCE = new SourceMapper5<>();

    @Override
    public Object a(Object o) {
        AbstractMarker state = (AbstractMarker) o;
        Intrinsics.i(state, "");
        if (state instanceof BaseLensState2) {
            BaseLensState2 lensState = (BaseLensState2) state;
            return new OpenAction(null);
        }
        throw new NoWhenBranchMatchedException();
    }
}
