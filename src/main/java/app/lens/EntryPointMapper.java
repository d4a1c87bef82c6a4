package app.lens;

import com.belrorix.camerakit.internal.vq8;

import app.lens.f47;
import app.lens.fm3;
import app.lens.n21;
import app.lens.ol5;
import app.lens.ty6;
import app.lens.xn5;

public final class EntryPointMapper<T, R> implements xn5 {

    @Override
    public Object a(final Object o) {
        final OriginType origin = (OriginType) o;
        ol5.i(origin, "");
        ty6 result;
        if (origin instanceof LensId) {
            final fm3 lenses = this.component.m.c.a(new LensIdCriteria((LensId) origin));
            final f47 observable = new f47<>(lenses);
            final NonEmptyListPredicate6 predicate = NonEmptyListPredicate6.INSTANCE;
            result = new n21<>(observable, predicate).M(1L).x0(new LensesLoader<>(this));
        }
        else {
            if (!ol5.f(origin, NoOrigin.INSTANCE)) {
                throw new vq8();
            }
            result = ty6.k0(EmptyMarkerState.INSTANCE);
        }
        return result;
    }

    public EntryPointMapper(final com.belrorix.camerakit.internal.wp5 component) {
        this.component = component;
    }

    public final com.belrorix.camerakit.internal.wp5 component;
}
