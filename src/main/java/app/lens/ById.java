/*
 * Value type keyed only by a custom action id; equality, hash and string form all depend on
 * customActionId alone.
 */
package app.lens;

public final class ById extends ContextBase2 {

    public final LensId customActionId;

    public ById(LensId customActionId) {
        super(null);
        Preconditions6.i(customActionId, "customActionId");
        this.customActionId = customActionId;
    }

    /**
     * Identity returns true at once; otherwise the other object must be a ById whose id matches
     * under Preconditions6.f.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ById) {
                ById that = (ById) other;
                if (Preconditions6.f(customActionId, that.customActionId)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        LensId id = customActionId;
        return id != null ? id.hashCode() : 0;
    }

    public String toString() {
        return "ById(customActionId=" + customActionId + ")";
    }
}
