/*
 * Holds an action input and a derived state stream: actions pushed into the consumer go to a
 * serialized publish subject, and each action is switch-mapped to a state stream that is shared
 * and replayed.
 */
package app.lens;

import com.belrorix.camerakit.internal.DebugTag;
import com.belrorix.camerakit.internal.OnNextFunctionGd4;

public final class LensActionStore implements FrameTransform {
    public final ValueConsumer2<AbstractModel> actions;
    public final Observable2<AbstractBase11> state;

    @Override
    public ValueConsumer2<AbstractModel> getActions() {
        return this.actions;
    }

    @Override
    public Observable2<AbstractBase11> getState() {
        return this.state;
    }

    public LensActionStore() {
        // Serializing lets several threads push actions without their emissions interleaving.
        SerializedSubject serialized = PublishSubject4.create().toSerialized();
        Preconditions6.checkExpressionValueIsNotNull(serialized, "PublishSubject.create<Vi\u2026.Action>().toSerialized()");
        OnNextFunctionGd4 onNext = new OnNextFunctionGd4(serialized);
        this.actions = new LensResultConsumer3(onNext);
        DebugTag debugTag = DebugTag.LOOKSERY;
        // switchMap drops the previous action's state stream as soon as a new action arrives.
        Observable2 mapped = serialized.switchMap(PlaybackMapper.INSTANCE);
        Preconditions6.checkExpressionValueIsNotNull(mapped, "actionsRelay\n        .lo\u2026)\n            }\n        }");
        // replay(1) gives late subscribers the latest state; refCount connects on the first
        // subscriber and disconnects when the last one leaves.
        Observable2 shared = mapped.replay(1).refCount();
        Preconditions6.checkExpressionValueIsNotNull(shared, "actionsRelay\n        .lo\u2026ay(1)\n        .refCount()");
        this.state = shared;
    }
}
