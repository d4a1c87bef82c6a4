package app.lens;

import java.util.List;

public final class FilterInfo {

    public final LensId id;
    public final boolean supportsTouch;
    public final boolean supportsPresets;
    public final boolean supportsExternalImage;
    public final boolean isFullTouchBlocking;
    public final boolean hasAudioEffect;
    public final boolean hasAudioAnalysis;
    public final boolean supportsCustomOverlay;
    public final boolean isRedirectToBitmojiAppRequired;
    public final List<DefaultsHolder> presetImages;

    public FilterInfo(
            LensId id,
            boolean supportsTouch,
            boolean supportsPresets,
            boolean supportsExternalImage,
            boolean isFullTouchBlocking,
            boolean hasAudioEffect,
            boolean hasAudioAnalysis,
            boolean supportsCustomOverlay,
            boolean isRedirectToBitmojiAppRequired,
            List<? extends DefaultsHolder> presetImages) {
        ol5.i(id, "");
        ol5.i(presetImages, "presetImages");
        this.id = id;
        this.supportsTouch = supportsTouch;
        this.supportsPresets = supportsPresets;
        this.supportsExternalImage = supportsExternalImage;
        this.isFullTouchBlocking = isFullTouchBlocking;
        this.hasAudioEffect = hasAudioEffect;
        this.hasAudioAnalysis = hasAudioAnalysis;
        this.supportsCustomOverlay = supportsCustomOverlay;
        this.isRedirectToBitmojiAppRequired = isRedirectToBitmojiAppRequired;
        this.presetImages = (List<DefaultsHolder>) presetImages;
    }

    public final LensId getId() {
        return this.id;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FilterInfo) {
                FilterInfo other = (FilterInfo) obj;
                return ol5.f(this.id, other.id) && this.supportsTouch == other.supportsTouch && this.supportsPresets == other.supportsPresets && this.supportsExternalImage == other.supportsExternalImage && this.isFullTouchBlocking == other.isFullTouchBlocking && this.hasAudioEffect == other.hasAudioEffect && this.hasAudioAnalysis == other.hasAudioAnalysis && this.supportsCustomOverlay == other.supportsCustomOverlay && this.isRedirectToBitmojiAppRequired == other.isRedirectToBitmojiAppRequired && ol5.f(this.presetImages, other.presetImages);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        LensId id = this.id;
        int result = (id != null ? id.hashCode() : 0) * 31;
        result = (result + (this.supportsTouch ? 1 : 0)) * 31;
        result = (result + (this.supportsPresets ? 1 : 0)) * 31;
        result = (result + (this.supportsExternalImage ? 1 : 0)) * 31;
        result = (result + (this.isFullTouchBlocking ? 1 : 0)) * 31;
        result = (result + (this.hasAudioEffect ? 1 : 0)) * 31;
        result = (result + (this.hasAudioAnalysis ? 1 : 0)) * 31;
        result = (result + (this.supportsCustomOverlay ? 1 : 0)) * 31;
        result = (result + (this.isRedirectToBitmojiAppRequired ? 1 : 0)) * 31;
        List<DefaultsHolder> presetImages = this.presetImages;
        return result + (presetImages != null ? presetImages.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "FilterInfo(id=" + this.id + ", supportsTouch=" + this.supportsTouch + ", supportsPresets=" + this.supportsPresets + ", supportsExternalImage=" + this.supportsExternalImage + ", isFullTouchBlocking=" + this.isFullTouchBlocking + ", hasAudioEffect=" + this.hasAudioEffect + ", hasAudioAnalysis=" + this.hasAudioAnalysis + ""
                + this.supportsCustomOverlay + ", isRedirectToBitmojiAppRequired=" + this.isRedirectToBitmojiAppRequired + ", presetImages=" + this.presetImages + ")";
    }
}
