package app.lens;

import com.belrorix.lenses.camera.slug.DefaultSponsoredSlugView;

public final class SponsoredSlugMapper<T, R> implements Mapper {
    public static final SponsoredSlugMapper INSTANCE = new SponsoredSlugMapper();

    @Override
    public Object apply(Object o) {
        LensResultConsumer2 it = (LensResultConsumer2) o;
        Preconditions6.checkNotNullParameter(it, "");
        return (Observable2) ((DefaultSponsoredSlugView) it).slugEvents.getValue();
    }
}
