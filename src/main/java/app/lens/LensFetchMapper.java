/*
 * Maps a lens service stub to a lens list stream. It emits through a LensListEmitter with
 * gz7.LATEST, retries under the config's INFINITE policy and is timed by a TimingLogger. It falls
 * back through nb4 holding gs8.l and finishes on the config's scheduler.
 */
package app.lens;

import com.belrorix.camerakit.internal.Feature;
import com.belrorix.camerakit.internal.RetryPolicy;
import com.belrorix.camerakit.internal.gs8;
import com.belrorix.camerakit.internal.gz7;

public final class LensFetchMapper<T, R> implements xn5 {

    public final GrpcLensRepository owner;

    public LensFetchMapper(GrpcLensRepository repository) {
        this.owner = repository;
    }

    @Override
    public Object a(Object o) {
        LensServiceStub stub = (LensServiceStub) o;
        ol5.i(stub, "stub");
        // The retry transformer is applied before timing and fallback are added, so retries happen
        // inside the timed and fallback-wrapped flow.
        fm3 lensesFlow = fm3.k(new LensListEmitter<>(this, stub), gz7.LATEST).n(this.owner.config.retryTransformers.forPolicy(RetryPolicy.INFINITE));
        ol5.g(lensesFlow, "create<List<Lens>>({ emi\u2026le(RetryPolicy.Infinite))");
        String tag = this.owner.config.tag;
        Feature feature = Feature.LOOKSERY;
        // The timing label joins a prefix and the config tag, so a tag "top" gives "lensBy:top".
        String timingName = "lensBy:" + this.owner.config.tag;
        TimingLogger timingLog = new TimingLogger<>(feature, "GrpcLensRepository", timingName);
        wz5 onRequest = cc5.f;
        cb3 onCancel = cc5.c;
        // rc2 attaches the timing logger together with the cc5.f and cc5.c callbacks around the
        // retrying flow.
        rc2 rc2 = new rc2<>(lensesFlow, timingLog, onRequest, onCancel);
        ol5.g(rc2, "this.doOnSubscribe { Tim\u2026, tag, onSubscribe(it)) }");
        String tag2 = this.owner.config.tag;
        gs8 fallbackValue = gs8.l;
        nb4 nb4 = new nb4<>(fallbackValue);
        // z02 pairs the timed flow with nb4 holding gs8.l, and j then moves the result onto the
        // scheduler from the config.
        z02 withFallback = new z02<>(rc2, nb4);
        return withFallback.j(this.owner.config.schedulers.getScheduler());
    }
}
