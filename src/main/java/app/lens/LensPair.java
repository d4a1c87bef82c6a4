/*
 * Plain holder that pairs a lens renderer with a timeline; both fields are set once.
 */
package app.lens;

public final class LensPair {
    public final LensRenderer primary;
    public final Timeline secondary;

    public LensPair(LensRenderer lensRenderer, Timeline timeline) {
        this.primary = lensRenderer;
        this.secondary = timeline;
    }
}
