package app.lens;

import com.belrorix.camerakit.internal.Pair2;

public final class ModifyAudioCombiner<T1, T2, R> implements BiFunction2 {
    public final ModifyAudioMapper owner;

    @Override
    public Object combine(Object o, Object o1) {
        Boolean activated = (Boolean) o;
        Pair2 lifecycles = (Pair2) o1;
        NullChecks.checkNotNullParameter(activated, "activated");
        NullChecks.checkNotNullParameter(lifecycles, "lifecycles");
        LifecycleState state = (LifecycleState) lifecycles.first;
        Boolean modifyAudio = (Boolean) lifecycles.second;
        if (activated) {
            if (state instanceof SuspendedState || state instanceof TurnedOffState) return false;
            if (!(state instanceof TransitionState)) return activated;
        } else if (!(state instanceof TransitionState) || state instanceof TurnedOffState) {
            return activated;
        }
        ModifyAudioPolicy modifyAudioWhen = owner.component.modifyAudioWhen;
        TransitionState transition = (TransitionState) state;
        NullChecks.checkNotNullExpressionValue(modifyAudio, "modifyAudio");
        return ModifyAudioPolicy.shouldProcessAudio(modifyAudioWhen, transition, modifyAudio.booleanValue());
    }

    public ModifyAudioCombiner(ModifyAudioMapper owner) {
        this.owner = owner;
    }
}
