package app.lens;

import com.belrorix.camerakit.internal.il;
import com.belrorix.camerakit.internal.ml;
import com.belrorix.camerakit.internal.uk;
import com.belrorix.camerakit.internal.wq8;
import com.belrorix.camerakit.internal.y82;

public final class CameraSourceMapper<T, R> implements Mapper2 {
    public final SubscriptionMapper featureFlags;

    @Override
    public Object apply(Object obj) {
        wq8 pair = (wq8) obj;
        Preconditions6.checkNotNull(pair, "<name for destructuring parameter 0>");
        DefaultBase3 state = (DefaultBase3) pair.l;
        CameraState camera = (CameraState) pair.m;
        il result;
        if (state instanceof AbsentValue) {
            DeactivateEvent2 event = new DeactivateEvent2("Camera");
            result = new ml<>(event);
        } else if (state instanceof IdleState4
                && (featureFlags.repository.enabled || camera instanceof TwoConfigBase)
                && !Preconditions6.checkEqual(((IdleState4) state).tag, "Carousel")) {
            IdleState19 idleState = new IdleState19(y82.EXTERNAL);
            result = new ml<>(idleState);
        } else {
            if (state instanceof TaggedLens) {
                TaggedLens taggedLens = (TaggedLens) state;
                if (!Preconditions6.checkEqual(taggedLens.tag, "Carousel")) {
                    SelectLens selection = new SelectLens(taggedLens.lensId, y82.EXTERNAL);
                    return new ml<>(selection);
                }
            }
            if (state instanceof ClosedState) {
                RandomState close = new RandomState(y82.EXTERNAL);
                result = new ml<>(close);
            } else {
                if (state instanceof LensTaggedEvent) {
                    LensTaggedEvent taggedEvent = (LensTaggedEvent) state;
                    if (!Preconditions6.checkEqual(taggedEvent.tag, "Carousel")) {
                        SelectLens selection = new SelectLens(taggedEvent.lensId, y82.EXTERNAL);
                        return new ml<>(selection);
                    }
                }
                result = uk.l;
            }
        }
        return result;
    }

    public CameraSourceMapper(SubscriptionMapper featureFlags) {
        this.featureFlags = featureFlags;
    }
}
