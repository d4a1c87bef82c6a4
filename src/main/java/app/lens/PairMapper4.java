package app.lens;

import com.belrorix.camerakit.internal.wq8;

public final class PairMapper4<T, R> implements Function {
	public final LensFetcher holder;

	@Override
	public Object apply(Object obj) {
		final Statistic value = (Statistic) obj;

		Preconditions6.checkNotNullParameter(
				value,
				"");

		return new wq8<>(holder.forced, value);
	}

	public PairMapper4(LensFetcher holder) {
		this.holder = holder;
	}
}
