/*
 * Immutable value pairing a LensId with an interface control. Both fields are checked non-null on
 * construction, and equals, hashCode and toString use exactly these two fields.
 */
package app.lens;

public final class LensTrigger extends BaseHolder2 {

    public final LensId lensId;

    public final AbstractHolder2 interfaceControl;

    @Override
    public final String toString() {
        return "Trigger(lensId=" + this.lensId + ", interfaceControl=" + this.interfaceControl + ")";
    }

    @Override
    public final int hashCode() {
        LensId lensId = this.lensId;
        // Uses the usual 31-based combination: the lensId hash times 31, plus the control hash,
        // with a null field counting as 0.
        int hashCode = (lensId != null ? lensId.hashCode() : 0) * 31;
        AbstractHolder2 interfaceControl = this.interfaceControl;
        return hashCode + (interfaceControl != null ? interfaceControl.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof LensTrigger))
                return false;
            LensTrigger receiver = (LensTrigger) o;
            // Two triggers match only when both the lens id and the control compare equal through
            // areEqual.
            if (!Preconditions6.areEqual(lensId, receiver.lensId))
                return false;
            if (!Preconditions6.areEqual(this.interfaceControl, receiver.interfaceControl))
                return false;
        }
        return true;
    }

    public LensTrigger(LensId lensId, AbstractHolder2 interfaceControl) {
        super(null);
        Preconditions6.checkParameterNotNull(lensId, "lensId");
        Preconditions6.checkParameterNotNull(interfaceControl, "interfaceControl");
        this.lensId = lensId;
        this.interfaceControl = interfaceControl;
    }
}
