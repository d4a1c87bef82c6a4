package app.lens;

import android.view.ViewGroup;
import android.view.ViewStub;

import app.lens.ol5;
import app.lens.xn5;

public final class ViewStubFinder3<T, R> implements xn5<ViewGroup, ViewStub> {
    public static final ViewStubFinder3 INSTANCE = new ViewStubFinder3<>();

    @Override
    public final ViewStub a(ViewGroup viewGroup) {
        ol5.i(viewGroup, "viewGroup");
        return (ViewStub) viewGroup.findViewById(com.belrorix.camerakit.LayoutResourceIds.viewStubId);
    }
}
