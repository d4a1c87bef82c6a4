package app.lens;

import com.belrorix.camerakit.internal.Visibility2;

public final class ActivateAction extends AbstractBase3 {

    public final LensId actionId;
    public final Visibility2 tag;

    @Override
    public final String toString() {
        return "Activate(actionId=" + this.actionId + ", tag=" + this.tag + ")";
    }

    @Override
    public final int hashCode() {
        LensId lensId = this.actionId;
        int hashCode = (lensId != null ? lensId.hashCode() : 0) * 31;
        Visibility2 visibility2 = this.tag;
        return hashCode + (visibility2 != null ? visibility2.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ActivateAction) {
                ActivateAction activateAction = (ActivateAction) obj;
                if (ol5.f(this.actionId, activateAction.actionId) && ol5.f(this.tag, activateAction.tag)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public ActivateAction(LensId lensId, Visibility2 visibility2) {
        super(null);
        ol5.i(lensId, "actionId");
        ol5.i(visibility2, "tag");
        this.actionId = lensId;
        this.tag = visibility2;
    }
}
