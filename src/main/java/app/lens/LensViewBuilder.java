package app.lens;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import java.util.Objects;

public final class LensViewBuilder extends LockedComponent {
    public LensCallback parent;
    public Observable2<ViewGroup> containerProvider;
    public Observable2<ViewStub> stubProvider;
    public Observable2<View> viewProvider;

    @Override
    public Object setParent(Object o) {
        LensCallback lensCallback = (LensCallback) o;
        this.parent = Objects.requireNonNull(lensCallback);
        return this;
    }

    @Override
    public Object build() {
        Preconditions7.requireSet(parent, LensCallback.class);
        Preconditions7.requireSet(containerProvider, Observable2.class);
        Preconditions7.requireSet(stubProvider, Observable2.class);
        Preconditions7.requireSet(viewProvider, Observable2.class);
        return new LensViewComponent(parent, containerProvider, stubProvider, viewProvider);
    }
}
