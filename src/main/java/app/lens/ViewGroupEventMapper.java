package app.lens;

import android.view.ViewGroup;

public final class ViewGroupEventMapper<T, R> implements Mapper2 {
    public final ViewStubInflater factory;

    public ViewGroupEventMapper(final ViewStubInflater factory) {
        this.factory = factory;
    }

    @Override
    public final Object apply(Object obj) {
        final ViewGroup viewGroup = (ViewGroup) obj;
        Preconditions6.checkParameterIsNotNull(viewGroup, "viewGroup");
        return Observable2.create(new ViewGroupEmitter<>(this, viewGroup));
    }
}
