package app.lens;

import com.belrorix.camerakit.internal.vq8;

public final class StateMapper<T, R> implements MapFunction {

	public static final StateMapper INSTANCE = new StateMapper();

	@Override
	public final Object apply(Object obj) {
		AbstractBaseB state = (AbstractBaseB) obj;
		Preconditions6.checkNotNull(state, "");

		AbstractBaseC lensState5;
		if (state instanceof LensStateBase) {
			LensStateBase lensState = (LensStateBase) state;
			lensState5 = new ShownState5(null);
		} else {
			if (!(state instanceof NoOpPending)) {
				throw new vq8();
			}
			lensState5 = EmptyState23.EMPTY;
		}

		return lensState5;
	}

}
