package app.lens;

import com.belrorix.camerakit.internal.vq8;

public final class ActionToOutputMapper<T, R> implements Function {
    public static final ActionToOutputMapper INSTANCE = new ActionToOutputMapper<>();

    @Override
    public final Object a(Object state) {
        Preconditions6.i((BaseHandle) state, "");
        if (state instanceof ActivatedState) {
            return new PreviewListState(((ActivatedState) state).contentPreviews, false);
        }
        if (state instanceof EmptyState9) {
            return new HiddenState7(true);
        }
        throw new vq8();
    }
}
