/*
 * Action value carrying the LensId of a shown button; equality and hash depend only on lensId.
 */
package app.lens;

public final class ButtonShown extends ActionBase {
    public final LensId lensId;

    public ButtonShown(LensId lensId) {
        // Java requires super to run first, so the null ActionBase argument is passed before
        // lensId is checked.
        super(null);
        Preconditions6.checkNotNullParameter(lensId, "lensId");
        this.lensId = lensId;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ButtonShown) && Preconditions6.areEqual(this.lensId, ((ButtonShown) obj).lensId);
        }
        return true;
    }

    public int hashCode() {
        LensId lensId = this.lensId;
        if (lensId != null) {
            return lensId.hashCode();
        }
        return 0;
    }

    public String toString() {
        return "ButtonShown(lensId=" + this.lensId + ")";
    }
}
