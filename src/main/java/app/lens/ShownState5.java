package app.lens;

public final class ShownState5 extends LensAttachmentState {

    public ShownState5(AbstractMarker3 lensAttachment) {
        super(null);
        Preconditions6.checkNotNullParameter(null, "lensAttachment");
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ShownState5) {
                if (Preconditions6.areEqual(null, null)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "Shown(lensAttachment=" + ((Object) null) + ")";
    }
}
