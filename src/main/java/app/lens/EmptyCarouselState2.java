/*
 * Stateless AbstractLensEvent subtype shared through INSTANCE; it passes null to its parent.
 */
package app.lens;

public final class EmptyCarouselState2 extends AbstractLensEvent {
    public static final EmptyCarouselState2 INSTANCE = new EmptyCarouselState2();

    public EmptyCarouselState2() {
        super(null);
    }
}
