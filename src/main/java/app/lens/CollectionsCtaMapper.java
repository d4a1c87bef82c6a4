package app.lens;

import com.belrorix.lenses.camera.collections.DefaultCollectionsCtaView;

public final class CollectionsCtaMapper<T, R> implements Mapper {
    public static final CollectionsCtaMapper INSTANCE = new CollectionsCtaMapper<>();

    @Override
    public final Object apply(Object obj) {
        LensStateConsumer lensState = (LensStateConsumer) obj;
        Preconditions6.checkNotNullParameter(lensState, "");
        DefaultCollectionsCtaView collectionsCtaView = (DefaultCollectionsCtaView) lensState;
        return collectionsCtaView.clickableNavigationBar;
    }
}
