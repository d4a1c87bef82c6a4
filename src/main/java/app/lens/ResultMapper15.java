package app.lens;

import app.lens.cl6;
import app.lens.ol5;
import app.lens.ty6;
import app.lens.xn5;
import app.lens.z20;

public final class ResultMapper15 implements xn5 {
    @Override
    public final Object a(Object source) {
        AbstractResult result = (AbstractResult) source;
        ol5.i(result, "result");
        DisplayState deactivatedView;
        if ((result instanceof LensDeactivated) || ol5.f(result, LoadingState3.INSTANCE)) {
            deactivatedView = EmptyState8.INSTANCE;
        } else if (ol5.f(result, HiddenDisplayState.INSTANCE)) {
            deactivatedView = DefaultFallback.INSTANCE;
        } else if (ol5.f(result, StartState.INSTANCE)) {
            return ty6.k0(new PayloadState(null));
        } else {
            return z20.a;
        }

        return ty6.k0(deactivatedView);
    }

	public ResultMapper15(cl6 deactivatedView) {
		super();
	}
}
