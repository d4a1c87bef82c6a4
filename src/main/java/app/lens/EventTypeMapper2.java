package app.lens;

import com.belrorix.camerakit.internal.UnknownResultException;

public final class EventTypeMapper2<T, R> implements Function {
    public static final EventTypeMapper2 INSTANCE = new EventTypeMapper2<>();

    @Override
    public Object apply(Object o) {
        AbstractRequestBase source = (AbstractRequestBase) o;
        Preconditions6.checkNotNullParameter(source, "");
        if (source instanceof ResolvedRequest) {
            return ResolvedResult.INSTANCE;
        }
        throw new UnknownResultException();
    }
}
