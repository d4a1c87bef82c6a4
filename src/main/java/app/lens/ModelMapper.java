package app.lens;

import com.belrorix.camerakit.internal.UnknownResultException;

// Emits the data of the selected item of a visible model; ignored models map to an empty stream
public final class ModelMapper<T, R> implements xn5 {

    @Override
    public Object a(Object o) {
        ScreenModel model = (ScreenModel) o;
        ol5.i(model, "model");
        if (model instanceof VisibleState) {
            VisibleState state = (VisibleState) model;
            if (!state.items.isEmpty()) {
                return ty6.k0(state.items.get(state.selectedItemPosition).getData());
            }
        } else if (!ol5.f(model, IgnoredInputState.instance))
            throw new UnknownResultException();

        return z20.a;
    }

    public static final ModelMapper INSTANCE = new ModelMapper<>();
}
