package app.lens;

import com.belrorix.camerakit.internal.Pair2;
import com.belrorix.camerakit.internal.UnknownResultException;

import java.util.ArrayList;
import java.util.List;

public final class RecordingLensFilter<T, R> implements Mapper2 {
    public final Renderer renderer;

    public RecordingLensFilter(Renderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public Object apply(Object pair) {
        Pair2 t = (Pair2) pair;
        Preconditions6.checkNotNullParameter(t, "<name for destructuring parameter 0>");
        LensState lensState = (LensState) t.first;
        Boolean recording = (Boolean) t.second;
        Preconditions6.checkNotNullExpressionValue(recording, "recording");
        if (recording.booleanValue()) {
            this.renderer.getClass();
            if (lensState instanceof VisibleState3) {
                VisibleState3 visibleState3 = (VisibleState3) lensState;
                List<AbstractSource> list = visibleState3.items;
                int i = visibleState3.selectedItemPosition;
                AbstractSource selectedSource = i >= 0 && list.size() > i ? list.get(i) : null;
                ArrayList arrayList = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(list, 10));
                // While recording, every item except the selected one is disabled.
                for (AbstractSource overlayLens : list) {
                    if (!Preconditions6.areEqual(overlayLens, selectedSource)) {
                        overlayLens.getClass();
                        if (overlayLens instanceof OriginalLensOption) {
                            boolean showIcon = ((OriginalLensOption) overlayLens).showIcon;
                            overlayLens = new OriginalLensOption(false, showIcon);
                        } else if (overlayLens instanceof CarouselLensItem) {
                            overlayLens = CarouselLensItem.copy$default((CarouselLensItem) overlayLens, null, false, false, false, null, null, null, null, false, 507, null);
                        } else if (overlayLens instanceof LensItem) {
                            LensItem lensItem = (LensItem) overlayLens;
                            OriginType id = lensItem.id;
                            boolean isInLeftSide = lensItem.isInLeftSide;
                            String contentDescription = lensItem.contentDescription;
                            DefaultsHolder iconUri = lensItem.iconUri;
                            Preconditions6.checkNotNullParameter(id, "");
                            Preconditions6.checkNotNullParameter(contentDescription, "contentDescription");
                            Preconditions6.checkNotNullParameter(iconUri, "iconUri");
                            overlayLens = new LensItem(id, isInLeftSide, false, contentDescription, iconUri);
                        } else if (overlayLens instanceof LoadingItem) {
                            overlayLens = LoadingItem.copy$default((LoadingItem) overlayLens, null, false, false, 3, null);
                        } else {
                            if (!(overlayLens instanceof ActionButton)) {
                                throw new UnknownResultException();
                            }
                            overlayLens = ActionButton.copy$default((ActionButton) overlayLens, null, null, false, null, false, 27, null);
                        }
                    }
                    arrayList.add(overlayLens);
                }
                lensState = VisibleState3.copy$default(visibleState3, false, arrayList, 0, false, false, false, false, null, 244, null);
            }
        }
        return lensState;
    }
}
