/*
 * Stateless AbstractLensBase3 subtype exposed as one shared instance.
 */
package app.lens;

public final class NullState extends AbstractLensBase3 {
    public static final NullState INSTANCE = new NullState();

    public NullState() {
        super((ViewBuilderMarker) null);
    }
}
