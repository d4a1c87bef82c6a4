/*
 * Immutable identifier that wraps a non-null, non-blank string. Equality, hash and toString all
 * use that string alone.
 */
package app.lens;

public final class LensId extends OriginType {

    public final String value;

    public LensId(String value) {
        super(null);
        Preconditions6.checkParameterNotNull(value, "value");
        this.value = value;
        // The double negation makes the constructor throw IllegalStateException whenever
        // StringChecks.isBlank reports the value as blank.
        if (!(!StringChecks.isBlank(this.value))) {
            throw new IllegalStateException("Check failed.".toString());
        }
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LensId) {
                LensId lensId = (LensId) obj;
                if (Preconditions6.areEqual(this.value, lensId.value)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.value;
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    public String toString() {
        // Returns the raw value with no wrapper text, unlike the other value types here.
        return this.value;
    }
}
