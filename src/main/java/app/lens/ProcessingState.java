package app.lens;

import java.util.List;

public final class ProcessingState extends LensSession2 {
    public final List<ImageKey> images;
    public final LensId lensId;
    public final OriginType selected;

    public ProcessingState(LensId lensId, OriginType permissions, List<ImageKey> list) {
        super(null);
        Preconditions6.checkNotNullParameter(lensId, "lensId");
        Preconditions6.checkNotNullParameter(permissions, "selected");
        Preconditions6.checkNotNullParameter(list, "images");
        this.lensId = lensId;
        this.selected = permissions;
        this.images = list;
    }

    @Override
    public int hashCode() {
        LensId lensId = this.lensId;
        int hashCode = lensId != null ? lensId.hashCode() : 0;
        int i = hashCode * 31;
        OriginType permissions = this.selected;
        int hashCode2 = permissions != null ? permissions.hashCode() : 0;
        int i2 = (i + hashCode2) * 31;
        List<ImageKey> list = this.images;
        int hashCode3 = list != null ? list.hashCode() : 0;
        return i2 + hashCode3;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ProcessingState) {
            ProcessingState processingState = (ProcessingState) obj;
            if (Preconditions6.areEqual(this.lensId, processingState.lensId) && Preconditions6.areEqual(this.selected, processingState.selected) && Preconditions6.areEqual(this.images, processingState.images)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return "Processing(lensId=" + this.lensId + ", selected=" + this.selected + ", images=" + this.images + ")";
    }

    @Override
    public OriginType getState() {
        return this.selected;
    }

    @Override
    public List<ImageKey> getItems() {
        return this.images;
    }

    @Override
    public LensId getConfiguration() {
        return this.lensId;
    }
}
