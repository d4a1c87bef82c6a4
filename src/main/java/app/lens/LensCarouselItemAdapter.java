/*
 * Message builder for LensStudioEvent5, started from that type's default instance.
 */
package app.lens;

public final class LensCarouselItemAdapter extends AbstractMessageBuilder2<LensStudioEvent5, LensCarouselItemAdapter> {
    public LensCarouselItemAdapter() {
        super(LensStudioEvent5.getDefaultInstance());
    }
}
