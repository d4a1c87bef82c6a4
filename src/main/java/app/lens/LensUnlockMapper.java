package app.lens;

import com.belrorix.camerakit.internal.gq2;

public final class LensUnlockMapper<T, R> implements Function {
	public final gq2 dependencies;
	public final Observable2 fallback;

	@Override
	public Object apply(Object obj) {
		final BaseLensHolder action = (BaseLensHolder) obj;

		Preconditions6.checkNotNullParameter(
				action,
				"action");

		Observable2 result;
		if (action instanceof UnlockLens) {
			SessionProvider2 provider = dependencies.m.d;
			LensId id = ((UnlockLens) action).lensId;
			((ConstantFalseSource) provider).getClass();
			Preconditions6.checkNotNullParameter(
					id,
					"lensId");
			Observable single = Observable.just(Boolean.FALSE);
			Preconditions6.checkNotNullExpressionValue(
					single,
					"Single.just(false)");
			result = single.flatMapObservable(new LockedCtaMapper<>(this));
			Preconditions6.checkNotNullExpressionValue(
					result,
					"lensLocker.unlock(action\u2026                        }");
		} else {
			result = fallback;
		}
		return result;
	}

	public LensUnlockMapper(gq2 dependencies, Observable2 fallback) {
		this.dependencies = dependencies;
		this.fallback = fallback;
	}
}
