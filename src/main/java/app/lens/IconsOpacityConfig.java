package app.lens;

public final class IconsOpacityConfig {
    public final Float iconsOpacity;

    public IconsOpacityConfig(Float iconsOpacity) {
        this.iconsOpacity = iconsOpacity;
    }

    @Override
    public String toString() {
        return "Configuration(iconsOpacity=" + this.iconsOpacity + ")";
    }

    @Override
    public int hashCode() {
        Float iconsOpacity = this.iconsOpacity;
        return iconsOpacity != null ? iconsOpacity.hashCode() : 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof IconsOpacityConfig) {
                IconsOpacityConfig that = (IconsOpacityConfig) other;
                if (Preconditions6.areEqual(this.iconsOpacity, that.iconsOpacity)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
