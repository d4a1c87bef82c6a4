package app.lens;

import com.belrorix.camerakit.internal.InteractionType;

public final class ViewEventAction<T, R> implements xn5 {
    public final ModelFetchMapper mapper;

    public ViewEventAction(ModelFetchMapper modelFetchMapper) {
        this.mapper = modelFetchMapper;
    }

    @Override
    public Object a(Object o) {
        ol5.i((RequestConfig) o, "");
        this.mapper.action.events.publish(new LockedState(InteractionType.Cta, false));
        return ti0.a;
    }
}
