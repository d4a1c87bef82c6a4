package app.lens;

import java.util.List;

public final class LensImagesState extends ImagePickerState {
    public final boolean isLoading;
    public final boolean pickFromGalleryEnabled;
    public final LensId lensId;
    public final List<LensItemModel> items;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LensImagesState) {
                LensImagesState state = (LensImagesState) other;
                if (Preconditions6.areEqual(this.lensId, state.lensId) && Preconditions6.areEqual(this.items, state.items) && this.isLoading == state.isLoading && this.pickFromGalleryEnabled == state.pickFromGalleryEnabled) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        LensId lensId = this.lensId;
        int result = (lensId != null ? lensId.hashCode() : 0) * 31;
        List<LensItemModel> items = this.items;
        result = (result + (items != null ? items.hashCode() : 0)) * 31;
        result = (result + (this.isLoading ? 1 : 0)) * 31;
        return result + (this.pickFromGalleryEnabled ? 1 : 0);
    }

    @Override
    public String toString() {
        return "WithImages(lensId=" + this.lensId + ", items=" + this.items + ", isLoading=" + this.isLoading + ", pickFromGalleryEnabled=" + this.pickFromGalleryEnabled + ")";
    }

    public LensImagesState(LensId lensId, List<LensItemModel> items, boolean isLoading, boolean pickFromGalleryEnabled) {
        super(null);
        Preconditions6.checkNotNullParameter(lensId, "lensId");
        Preconditions6.checkNotNullParameter(items, "items");
        this.lensId = lensId;
        this.items = items;
        this.isLoading = isLoading;
        this.pickFromGalleryEnabled = pickFromGalleryEnabled;
    }
}
