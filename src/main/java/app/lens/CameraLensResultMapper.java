/*
 * Maps a result to a stream of lens configs: an AbstractBaseTask result yields the lens provider's
 * observed lenses combined with lensSource through LatestSourceCombiner and mapped by
 * ArBarConfigMapper, while any other result yields an empty stream.
 */
package app.lens;

import com.belrorix.camerakit.internal.Pair2;

public final class CameraLensResultMapper<T, R> implements Function {
	public final CarouselController cameraLensUseCase;
	public final Pair2 lensSource;

	@Override
	public final Object apply(Object value) {
		DefaultBase3 result = (DefaultBase3)value;
		Preconditions6.checkNotNull(result, "result");
		Observable2 lenses;
		if (result instanceof AbstractBaseTask) {
			// take(2L) ends the stream after two combined values.
			lenses = ((EmptyLensProvider2)this.cameraLensUseCase.cameraUseCase.lensProvider).observe().combineLatest(this.lensSource, LatestSourceCombiner.INSTANCE).take(2L).map(ArBarConfigMapper.INSTANCE);
			Preconditions6.checkNotNullExpressionValue(lenses, "cameraLensSourceUseCase.\u2026                        }");
		} else {
			lenses = EmptyObservable3.EMPTY;
		}
		return lenses;
	}

	public CameraLensResultMapper(CarouselController cameraLensUseCase, Pair2 lensSource) {
		this.cameraLensUseCase = cameraLensUseCase;
		this.lensSource = lensSource;
	}
}
