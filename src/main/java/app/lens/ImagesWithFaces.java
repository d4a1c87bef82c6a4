package app.lens;

import java.util.List;

public final class ImagesWithFaces extends PresetGroup {

    public final LensId lensId;
    public final List<DefaultsHolder> presetImages;

    public ImagesWithFaces(LensId lensId, List<? extends DefaultsHolder> presetImages) {
        Preconditions6.checkNotNullParameter(lensId, "lensId");
        Preconditions6.checkNotNullParameter(presetImages, "presetImages");
        super(null);
        this.lensId = lensId;
        this.presetImages = (List<DefaultsHolder>) presetImages;
    }

    @Override
    public LensId getLensId() {
        return this.lensId;
    }

    @Override
    public List<DefaultsHolder> getPresetImages() {
        return this.presetImages;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ImagesWithFaces)) {
                return false;
            }
            ImagesWithFaces imagesWithFaces = (ImagesWithFaces) obj;
            if (!Preconditions6.areEqual(this.lensId, imagesWithFaces.lensId) || !Preconditions6.areEqual(this.presetImages, imagesWithFaces.presetImages)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        LensId lensId = this.lensId;
        int i = 0;
        int hashCode = (lensId != null ? lensId.hashCode() : 0) * 31;
        List<DefaultsHolder> list = this.presetImages;
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        return "ImagesWithFaces(lensId=" + this.lensId + ", presetImages=" + this.presetImages + ")";
    }
}
