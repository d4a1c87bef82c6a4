/*
 * Maps each FilterLifecycle event to an Observable with at most one ActivatedResultWithLensState.
 * InitiatedEvent, FilterOnState, FirstFrameReady and Loaded carry a lens and become a LensHolder
 * for it. The boolean is false for the first two and true for the last two. EmptyDestination
 * yields an idle state with false, and TurnedOffState yields the empty observable so nothing is
 * emitted. Any other subtype throws UnknownResultException.
 */
package com.belrorix.camerakit.internal;

import app.lens.ActivatedResultWithLensState;
import app.lens.EmptyDestination;
import app.lens.EmptyObservable3;
import app.lens.FilterLifecycle;
import app.lens.FilterOnState;
import app.lens.FirstFrameReady;
import app.lens.IdleState4;
import app.lens.InitiatedEvent;
import app.lens.LensHolder;
import app.lens.Loaded;
import app.lens.Observable2;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.TurnedOffState;

public final class LifecycleFilterMapper extends Lambda2 implements ParamFunction {
    public static final LifecycleFilterMapper INSTANCE = new LifecycleFilterMapper();
    
    public LifecycleFilterMapper() {
        super(1);
    }
    
    @Override
    public Object invoke(Object obj) {
        ActivatedResultWithLensState activatedResultWithLensState;
        FilterLifecycle filterLifecycle = (FilterLifecycle) obj;
        Preconditions6.checkParameterNotNull(filterLifecycle, "filterLifecycle");
        if (filterLifecycle instanceof InitiatedEvent) {
            activatedResultWithLensState = new ActivatedResultWithLensState(new LensHolder(((InitiatedEvent) filterLifecycle).lens, null, 2, null), false);
        } else if (filterLifecycle instanceof FilterOnState) {
            activatedResultWithLensState = new ActivatedResultWithLensState(new LensHolder(((FilterOnState) filterLifecycle).lens, null, 2, null), false);
        } else if (filterLifecycle instanceof FirstFrameReady) {
            activatedResultWithLensState = new ActivatedResultWithLensState(new LensHolder(((FirstFrameReady) filterLifecycle).lens, null, 2, null), true);
        } else if (filterLifecycle instanceof Loaded) {
            activatedResultWithLensState = new ActivatedResultWithLensState(new LensHolder(((Loaded) filterLifecycle).lens, null, 2, null), true);
        } else if (filterLifecycle instanceof TurnedOffState) {
            // Returns early because the empty observable already emits nothing and needs no
            // wrapping in just.
            return EmptyObservable3.INSTANCE;
        } else {
            if (filterLifecycle instanceof EmptyDestination) {
                activatedResultWithLensState = new ActivatedResultWithLensState(new IdleState4(null, 1, null), false);
            } else {
                // Any FilterLifecycle subtype not listed above fails here at runtime rather than
                // being silently ignored.
                throw new UnknownResultException();
            }
        }
        return Observable2.just(activatedResultWithLensState);
    }
}
