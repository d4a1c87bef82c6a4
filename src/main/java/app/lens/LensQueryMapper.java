/*
 * Maps an OriginType id to a stream. NoOrigin gives a one-item stream of NoneState13.INSTANCE. A
 * LensId queries the attribution store's repository with LensIdCriteria, wraps the result in
 * FilterOperator with NonEmptyListFilter2, applies u(FirstLensSelector2), turns it into a
 * DeferredSourceObservable and maps it with q0(LensMapper5).
 */
package app.lens;

import com.belrorix.camerakit.internal.gf3;
import com.belrorix.camerakit.internal.vq8;

import app.lens.ol5;
import app.lens.xn5;

public final class LensQueryMapper<T, R> implements xn5 {

    public final gf3 repository;

    @Override
    public Object a(Object input) {
        OriginType id = (OriginType) input;
        ol5.i(id, "id");
        Observable2 result;
        if (id instanceof NoOrigin) {
            result = Observable2.k0(NoneState13.INSTANCE);
        } else if (id instanceof LensId) {
            AttributionStore repository = this.repository.m;
            FloatValue metadata = repository.repository.a(new LensIdCriteria((LensId) id));
            NonEmptyListFilter2 transform = NonEmptyListFilter2.INSTANCE;
            metadata = (new FilterOperator(metadata, transform)).u(FirstLensSelector2.INSTANCE);
            Observable2 query = new DeferredSourceObservable(metadata);
            ol5.g(query, "lensRepository.query(Len\u2026          .toObservable()");
            result = query.q0(LensMapper5.INSTANCE);
        } else {
            // Any OriginType that is neither NoOrigin nor LensId ends here and throws vq8.
            throw new vq8();
        }

        return result;
    }

    public LensQueryMapper(gf3 repository) {
        this.repository = repository;
    }
}
