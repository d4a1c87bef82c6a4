package app.lens;

public final class CustomActionSelected extends AbstractConfigBase {
    public final LensId actionId;
    public final Attachment attachment;
    public final int lensCount;
    public final int cameraFacing;

    public CustomActionSelected(LensId actionId, Attachment attachment, int lensCount, int cameraFacing) {
        Preconditions6.checkParameterIsNotNull(actionId, "");
        Preconditions6.checkParameterIsNotNull(attachment, "attachment");
        super(null);
        this.actionId = actionId;
        this.attachment = attachment;
        this.lensCount = lensCount;
        this.cameraFacing = cameraFacing;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CustomActionSelected) {
                CustomActionSelected customActionSelected = (CustomActionSelected)other;
                if (Preconditions6.areEqual(this.actionId, customActionSelected.actionId) &&
                        Preconditions6.areEqual(this.attachment, customActionSelected.attachment)) {
                    if (this.lensCount == customActionSelected.lensCount) {
                        if (this.cameraFacing == customActionSelected.cameraFacing) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        LensId id = this.actionId;
        int result = 0;
        int idHash = (id != null ? id.hashCode() : 0) * 31;

        Attachment attachment = this.attachment;
        if (attachment != null) {
            result = attachment.hashCode();
        }

        return ((idHash + result) * 31 + this.lensCount) * 31 + this.cameraFacing;
    }

    @Override
    public String toString() {
        return "CustomActionSelected(id=" + this.actionId + ", attachment=" + this.attachment + ", lensCount=" + this.lensCount + ", cameraFacing=" + this.cameraFacing + ")";
    }
}
