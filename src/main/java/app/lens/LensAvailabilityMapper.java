/*
 * Maps a (lens, flag) pair to a Boolean stream of lens availability. Only when the flag is true
 * and the lens is a RemoteLens does it watch availability through the repository's source;
 * otherwise it emits a single false.
 */
package app.lens;

import com.belrorix.camerakit.internal.Pair2;

public final class LensAvailabilityMapper<T, R> implements Mapper2 {

    @Override
    public final Object apply(Object obj) {
        NullChecks.checkParameter((Pair2) obj, "<name for destructuring parameter 0>");
        LensModel lens = (LensModel) ((Pair2) obj).first;
        if ((Boolean) ((Pair2) obj).second && (lens instanceof RemoteLens))
            return LensAvailability.observeAvailability(this.lensRepository.source, (RemoteLens) lens);
        else {
            Observable2 just = Observable2.just(Boolean.FALSE);
            NullChecks.checkValue(just, "Observable.just(false)");
            return just;
        }
    }

    public LensAvailabilityMapper(LensRepository repository) {
        this.lensRepository = repository;
    }

    public final LensRepository lensRepository;
}
