package app.lens;

import com.belrorix.camerakit.internal.rg4;
import com.belrorix.camerakit.internal.vq8;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public abstract class LensResults {

    public static final Set<rg4> SUPPORTED_IMAGE_TYPES = SetsKt.setOf(new rg4[]{rg4.IMAGES, rg4.IMAGES_WITH_FACES});
    public static final Observable2<EmptyState27> HIDDEN_RESULT;

    static {
        Observable2 result = Observable2.just(EmptyState27.INSTANCE);
        Preconditions6.checkNotNullExpressionValue(result, "just(Result.Hidden)");
        HIDDEN_RESULT = result;
    }

    public static final ContextlessBase toResult(PlaceholderBase2 state) {
        ContextlessBase result;
        if (state instanceof ProcessingState2) {
            ProcessingState2 processingState2 = (ProcessingState2) state;
            LensId lensId = processingState2.lensId;
            OriginType selected = processingState2.selected.getOrigin();
            Iterable items = processingState2.images;
            ArrayList arrayList = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(items, 10));
            for (ItemSource item : (Iterable<ItemSource>) items) {
                arrayList.add(toItem(item));
            }
            List list = Lists.toList(arrayList);
            result = new ProcessingState(lensId, selected, list);
        } else if (state instanceof IdleState6) {
            IdleState6 idleState6 = (IdleState6) state;
            LensId lensId2 = idleState6.lensId;
            OriginType selected2 = idleState6.selected.getOrigin();
            Iterable images = idleState6.images;
            ArrayList arrayList2 = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(images, 10));
            for (ItemSource item2 : (Iterable<ItemSource>) images) {
                arrayList2.add(toItem(item2));
            }
            List list2 = Lists.toList(arrayList2);
            result = new IdleState14(lensId2, selected2, list2);
        } else if (state instanceof NoImages) {
            result = new LensMessage(((NoImages) state).lensId, com.belrorix.camerakit.n_2.m);
        } else if (state instanceof NoFaces) {
            result = new LensMessage(((NoFaces) state).lensId, com.belrorix.camerakit.n_2.l);
        } else {
            if (!Preconditions6.areEqual(state, EmptyState14.INSTANCE)) {
                throw new vq8();
            }
            result = EmptyState27.INSTANCE;
        }
        return result;
    }

    public static final ImageKey toItem(ItemSource itemSource) {
        OriginType data = itemSource.getOrigin();
        AssetUri uri = itemSource.getUri();
        IdleState idle = IdleState.INSTANCE;
        return new ImageKey(data, uri, idle);
    }

    public static final boolean isActive(FilterInfo state) {
        return state.supportsPresets || state.supportsExternalImage;
    }
}
