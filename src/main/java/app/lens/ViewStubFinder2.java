package app.lens;

import android.view.ViewGroup;
import android.view.ViewStub;

public final class ViewStubFinder2<T, R> implements Mapper2<ViewGroup, ViewStub> {
    public static final ViewStubFinder2 INSTANCE = new ViewStubFinder2<>();

    @Override // app.lens.Mapper2
    public final ViewStub apply(ViewGroup viewGroup) {
        Preconditions6.checkNotNull(viewGroup, "");
        return (ViewStub) viewGroup.findViewById(com.belrorix.camerakit.k_2.g);
    }
}
