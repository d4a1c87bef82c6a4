package app.lens;

import com.belrorix.camerakit.internal.AlternateNames;
import com.belrorix.camerakit.internal.CodecType;

public final class ResourceProfile {
    @AlternateNames("codec_type")
    public final CodecType codecType;
    @AlternateNames("height")
    public final int height;
    @AlternateNames("width")
    public final int width;

    public ResourceProfile(CodecType codecType, int width, int height) {
        Preconditions6.checkParameterIsNotNull(codecType, "codecType");
        this.codecType = codecType;
        this.width = width;
        this.height = height;
    }

    public ResourceProfile(CodecType codecType, int width, int height, int mask, ViewBuilderMarker viewBuilderMarker) {
        this(codecType, (mask & 2) != 0 ? 0 : width, (mask & 4) != 0 ? 0 : height);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ResourceProfile) {
                ResourceProfile resourceProfile = (ResourceProfile) other;
                if (!Preconditions6.areEqual(this.codecType, resourceProfile.codecType) || this.width != resourceProfile.width || this.height != resourceProfile.height) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        CodecType codecType = this.codecType;
        return ((((codecType != null ? codecType.hashCode() : 0) * 31) + this.width) * 31) + this.height;
    }

    @Override
    public String toString() {
        return "ResourceProfile(codecType=" + this.codecType + ", width=" + this.width + ", height=" + this.height + ")";
    }
}
