package app.lens;

import androidx.lifecycle.Lifecycle;

import com.belrorix.camerakit.internal.UnknownResultException;

public final class LifecycleToBooleanMapper<T, R> implements Function {
    public static final LifecycleToBooleanMapper instance = new LifecycleToBooleanMapper<>();

    @Override
    public Object apply(Object obj) {
        Lifecycle.Event event = (Lifecycle.Event) obj;
        Preconditions6.checkNotNull(event, "event");
        Boolean paused;
        switch (event) {
            case ON_PAUSE:
            case ON_STOP:
            case ON_DESTROY:
                paused = Boolean.TRUE;
                break;
            case ON_RESUME:
            case ON_START:
            case ON_CREATE:
                paused = Boolean.FALSE;
                break;
            case ON_ANY:
                return EmptyObservable3.EMPTY;
            default:
                throw new UnknownResultException();
        }
        return Observable2.just(paused);
    }
}
