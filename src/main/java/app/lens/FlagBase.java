/*
 * Abstract flag whose constructors pass true, the given value and null on to LensFlags.
 */
package app.lens;

public abstract class FlagBase extends LensFlags {
    public FlagBase(boolean value) {
        super(true, value, null);
    }

    public FlagBase(boolean value, ConstructorMarker marker) {
        this(value);
    }
}
