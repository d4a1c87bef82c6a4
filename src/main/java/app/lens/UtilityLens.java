package app.lens;

public final class UtilityLens extends AbstractSource {

    public final String contentDescription;
    public final DefaultsHolder iconUri;
    public final OriginType id;
    public final boolean isInLeftSide;
    public final boolean visible;


    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UtilityLens) {
                UtilityLens lens = (UtilityLens) other;
                if (Preconditions6.areEqual(this.id, lens.id) && this.isInLeftSide == lens.isInLeftSide && this.visible == lens.visible && Preconditions6.areEqual(this.contentDescription, lens.contentDescription) && Preconditions6.areEqual(this.iconUri, lens.iconUri)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }


    @Override
    public int hashCode() {
        OriginType id = this.id;
        int hashCode = (id != null ? id.hashCode() : 0) * 31;
        int leftSide = this.isInLeftSide ? 1 : 0;
        int i2 = (hashCode + leftSide) * 31;
        int visible = this.visible ? 1 : 0;
        int i3 = (i2 + visible) * 31;
        String str = this.contentDescription;
        int i4 = (i3 + (str != null ? str.hashCode() : 0)) * 31;
        DefaultsHolder icon = this.iconUri;
        return i4 + (icon != null ? icon.hashCode() : 0);
    }


    @Override
    public final String getLabel() {
        return this.contentDescription;
    }


    @Override
    public final OriginType getInfo() {
        return this.id;
    }


    @Override
    public final boolean isCacheable() {
        return this.isInLeftSide;
    }


    @Override
    public final boolean isEnabled() {
        return this.visible;
    }


    @Override
    public final String toString() {
        return "UtilityLens(id=" + this.id + ", isInLeftSide=" + this.isInLeftSide + ", visible=" + this.visible + ", contentDescription=" + this.contentDescription + ", iconUri=" + this.iconUri + ")";
    }


    public UtilityLens(OriginType id, boolean isInLeftSide, boolean visible, String contentDescription, DefaultsHolder iconUri) {
        super(id, null);
        Preconditions6.checkNotNullParameter(id, "");
        Preconditions6.checkNotNullParameter(contentDescription, "contentDescription");
        Preconditions6.checkNotNullParameter(iconUri, "iconUri");
        this.id = id;
        this.isInLeftSide = isInLeftSide;
        this.visible = visible;
        this.contentDescription = contentDescription;
        this.iconUri = iconUri;
    }
}
