package app.lens;

import android.view.View;
import android.view.ViewGroup;

public final class ViewFinder<T, R> implements Mapper2<ViewGroup, View> {
    public static final ViewFinder INSTANCE = new ViewFinder();

    @Override
    public final View apply(ViewGroup container) {
        Preconditions6.checkNotNullParameter(container, "");
        return container.findViewById(com.belrorix.camerakit.k_2.i);
    }

}
