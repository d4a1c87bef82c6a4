/*
 * Maps a UI event to a result, accepting only ClickedState, which is answered with the shared
 * HandledResult instance. Every other UiEvent throws UnknownResultException, so callers must pass
 * only clicks.
 */
package com.belrorix.camerakit.internal;

import app.lens.ClickedState;
import app.lens.HandledResult;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.UiEvent;

public final class ExpectedEventChecker extends Lambda2 implements ParamFunction {
    public static final ExpectedEventChecker INSTANCE = new ExpectedEventChecker();
    
    public ExpectedEventChecker() {
        super(1);
    }
    
    @Override
    public Object invoke(Object obj) {
        UiEvent event = (UiEvent) obj;
        Preconditions6.checkParameterNotNull(event, "event");
        if (event instanceof ClickedState) {
            return HandledResult.INSTANCE;
        }
        throw new UnknownResultException();
    }
}
