package app.lens;

public abstract class CarouselCtaIds {
    public static final LensId carouselCtaId;

    static {
        carouselCtaId = new LensId(com.belrorix.camerakit.internal.ji5.CAROUSEL_CTA.name());
    }
}
