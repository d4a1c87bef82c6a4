package app.lens;

import java.util.List;

public final class VideosContent extends PresetGroup {
    public final LensId lensId;
    public final List<DefaultsHolder> presetImages;

    public VideosContent(LensId lensId, List<? extends DefaultsHolder> presetImages) {
        super(null);
        NullChecks.checkParameterIsNotNull(lensId, "lensId");
        NullChecks.checkParameterIsNotNull(presetImages, "presetImages");
        this.lensId = lensId;
        this.presetImages = (List<DefaultsHolder>) presetImages;
    }

    @Override
    public LensId getId() {
        return this.lensId;
    }

    @Override
    public List<DefaultsHolder> getUris() {
        return this.presetImages;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof VideosContent) {
                VideosContent videosContent = (VideosContent) obj;
                if (NullChecks.areEqual(this.lensId, videosContent.lensId) && NullChecks.areEqual(this.presetImages, videosContent.presetImages)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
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

    @Override
    public String toString() {
        return "Videos(lensId=" + this.lensId + ", presetImages=" + this.presetImages + ")";
    }
}
