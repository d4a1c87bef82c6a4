/*
 * Lens flags built by passing false, the given enabled value and null to the LensFlags
 * constructor; the marker overload discards its marker.
 */
package app.lens;

public abstract class BaseLensPolicy extends LensFlags {
    public BaseLensPolicy(boolean enabled, DefaultConstructorMarker marker) {
        this(enabled);
    }

    public BaseLensPolicy(boolean enabled) {
        super(false, enabled, null);
    }
}
