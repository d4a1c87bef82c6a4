/*
 * A stateless AbstractBaseState, with one shared instance in INSTANCE, built by passing null to
 * the base.
 */
package app.lens;

public final class EmptyCarouselState extends AbstractBaseState {
    public static final EmptyCarouselState INSTANCE = new EmptyCarouselState();

    public EmptyCarouselState() {
        super(null);
    }
}
