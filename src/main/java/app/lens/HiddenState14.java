/*
 * An immutable state holding one allowAnimation flag, which alone decides equality, hash and
 * string form.
 */
package app.lens;

public final class HiddenState14 extends BaseState {

    public final boolean allowAnimation;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HiddenState14)) {
            return false;
        }
        HiddenState14 hiddenState14 = (HiddenState14) obj;
        return this.allowAnimation == hiddenState14.allowAnimation;
    }

    @Override
    public final int hashCode() {
        // Gives 1 for true and 0 for false, so equal states always hash alike.
        boolean z = this.allowAnimation;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "Hidden(allowAnimation=" + this.allowAnimation + ")";
    }

    public HiddenState14(boolean z) {
        super(null);
        this.allowAnimation = z;
    }

    /**
     * A default-argument constructor. When bit 0 of the mask i is set, z is replaced by true. For
     * example, i=1 with z=false gives allowAnimation true, while i=0 keeps z.
     */
    public HiddenState14(boolean z, int i, ViewBuilderMarker viewBuilderMarker) {
        this((i & 1) != 0 ? true : z);
    }
}
