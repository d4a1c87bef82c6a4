/*
 * Maps a session-load result to a visibility state. ShownState3 becomes ShownState, while
 * InitialScreenState and HiddenState2 both become HiddenState4. Any other result throws
 * `UnknownResultException`. Each comparison uses `Preconditions6.areEqual` against a singleton,
 * and the shared INSTANCE holds no state.
 */
package com.belrorix.camerakit.internal;

import app.lens.AbstractBaseHolder2;
import app.lens.AbstractRequest;
import app.lens.HiddenState2;
import app.lens.HiddenState4;
import app.lens.InitialScreenState;
import app.lens.Preconditions6;
import app.lens.ShownState;
import app.lens.ShownState3;
import app.lens.UnaryFunction;

public final class ResultToStateMapper2 extends LambdaBase implements UnaryFunction {
    public static final ResultToStateMapper2 INSTANCE = new ResultToStateMapper2();

    public ResultToStateMapper2() {
        super(1);
    }

    @Override
    public Object obj_invoke(Object obj) {
        AbstractRequest loadSessionResult = (AbstractRequest) obj;
        Preconditions6.checkParameterIsNotNull(loadSessionResult, "result");
        AbstractBaseHolder2 state;
        // The shown case is checked first, and only exact singleton matches take the branch.
        if (Preconditions6.areEqual(loadSessionResult, ShownState3.INSTANCE)) {
            state = ShownState.INSTANCE;
        } else {
            // A result matching neither hidden singleton is rejected here rather than mapped to a
            // default state.
            if (!Preconditions6.areEqual(loadSessionResult, InitialScreenState.INSTANCE) && !Preconditions6.areEqual(loadSessionResult, HiddenState2.INSTANCE)) {
                throw new UnknownResultException();
            }
            state = HiddenState4.INSTANCE;
        }
        return state;
    }
}
