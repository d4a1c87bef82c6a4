package app.lens;

import com.belrorix.camerakit.internal.DebugTag;
import com.belrorix.camerakit.internal.UnknownResultException;
import com.belrorix.camerakit.internal.gs8;

import java.util.List;
import java.util.Objects;

public final class CustomActionsProvider implements CarouselProvider2 {
    public final ty6<List<CustomAction>> actions;

    public CustomActionsProvider( ty6<List<CustomAction>> customActions) {
        Preconditions6.i(customActions, "customActions");
        ty6<List<CustomAction>> distinct = customActions.a0(gs8.l).b0(NeverObservable2.NEVER_OBSERVABLE);
        Preconditions6.g(distinct, "customActions\n        .d…eWith(Observable.never())");
        DebugTag tag = DebugTag.LOOKSERY;
        ty6<List<CustomAction>> shared = distinct.d(1).G0();
        Preconditions6.g(shared, "customActions\n        .d…ay(1)\n        .refCount()");
        this.actions = shared;
    }

    @Override
    public ty6<List<CustomAction>> actionsFor( ContextBase2 contextBase2) {
        Preconditions6.i(contextBase2, "criteria");
        Objects.toString(contextBase2);
        if (contextBase2 instanceof Unspecified) {
            return this.actions;
        }
        if (contextBase2 instanceof ById) {
            ty6<List<CustomAction>> observable = this.actions;
            ty6 filtered = observable.q0(new ActionFilter2<>(contextBase2));
            Preconditions6.g(filtered, "customActionsStream.map …mActionId }\n            }");
            return filtered;
        }
        throw new UnknownResultException();
    }
}
