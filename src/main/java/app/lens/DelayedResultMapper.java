/*
 * Maps a carousel result to a stream: a 50 ms timer on the host's delay scheduler for a
 * DelayedResult, and the shared empty stream for an EmptyResult.
 */
package app.lens;

import com.belrorix.camerakit.internal.vq8;

import java.util.concurrent.TimeUnit;

public final class DelayedResultMapper<T, R> implements Function {
    public final LookseryActionStream owner;

    @Override
    public final Object apply(Object obj) {
        BaseCarousel result = (BaseCarousel) obj;
        Preconditions6.checkNotNull(result, "result");
        if (result instanceof DelayedResult) {
            return Observable2.timer(50, TimeUnit.MILLISECONDS, owner.host.delayScheduler.get());
        }
        if (result instanceof EmptyResult) {
            return EmptyObservable3.EMPTY;
        }
        // Any other result subtype throws vq8, so a new subtype needs its own branch here.
        throw new vq8();
    }

    public DelayedResultMapper(LookseryActionStream lenscollectionrepository) {
        this.owner = lenscollectionrepository;
    }
}
