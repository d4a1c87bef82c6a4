package app.lens;

import com.belrorix.camerakit.internal.InitialUpdateFactory;
import com.belrorix.camerakit.internal.UnknownResultException;

public final class ActionToObservable<T, R> implements Function {
    public final LensSession lensSession;

    @Override
    public Object apply(Object o) {
        Source source = (Source) o;
        NullChecks.checkNotNullParameter(source, "");
        Observable result;
        if (source instanceof Action) {
            Observable updates = lensSession.updates();
            InitialUpdateFactory factory = InitialUpdateFactory.DEFAULT;
            result = updates
                .flatMap(new UpdatedMapper(factory))
                .map(ResultMapper18.INSTANCE);
        } else {
            if (!(source instanceof AbsentValue)) {
                throw new UnknownResultException();
            }
            result = Observable.just(EmptyLoadingState.INSTANCE);
        }
        return result;
    }

    public ActionToObservable(LensComponent component, LensSession lensSession, LensSettings settings) {
        this.lensSession = lensSession;
    }
}
