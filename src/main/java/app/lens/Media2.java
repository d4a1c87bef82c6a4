package app.lens;

public final class Media2 {
    public final LensId mediaId;
    public final AbstractBaseScope thumbnailTransformation;
    public final DefaultsHolder thumbnailUri;
    public final String label;

    public Media2(LensId lensId, DefaultsHolder defaultsHolder, AbstractBaseScope abstractBaseScope, String str, int i, ViewBuilderMarker viewBuilderMarker) {
        this(lensId, defaultsHolder, (i & 4) != 0 ? IdleState.INSTANCE : abstractBaseScope, (i & 8) != 0 ? "" : str);
    }

    public Media2(LensId lensId, DefaultsHolder defaultsHolder, AbstractBaseScope abstractBaseScope, String str) {
        Preconditions6.checkParameterNotNull(lensId, "");
        Preconditions6.checkParameterNotNull(defaultsHolder, "thumbnailUri");
        Preconditions6.checkParameterNotNull(abstractBaseScope, "thumbnailTransformation");
        Preconditions6.checkParameterNotNull(str, "label");
        this.mediaId = lensId;
        this.thumbnailUri = defaultsHolder;
        this.thumbnailTransformation = abstractBaseScope;
        this.label = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Media2) {
                Media2 media2 = (Media2) obj;
                if (Preconditions6.areEqual(this.mediaId, media2.mediaId) && Preconditions6.areEqual(this.thumbnailUri, media2.thumbnailUri) && Preconditions6.areEqual(this.thumbnailTransformation, media2.thumbnailTransformation) && Preconditions6.areEqual(this.label, media2.label)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        LensId lensId = this.mediaId;
        int hashCode = (lensId != null ? lensId.hashCode() : 0) * 31;
        DefaultsHolder defaultsHolder = this.thumbnailUri;
        int hashCode2 = (hashCode + (defaultsHolder != null ? defaultsHolder.hashCode() : 0)) * 31;
        AbstractBaseScope abstractBaseScope = this.thumbnailTransformation;
        int hashCode3 = (hashCode2 + (abstractBaseScope != null ? abstractBaseScope.hashCode() : 0)) * 31;
        String str = this.label;
        return hashCode3 + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Media(id=");
        sb.append(this.mediaId);
        sb.append(", thumbnailUri=");
        sb.append(this.thumbnailUri);
        sb.append(", thumbnailTransformation=");
        sb.append(this.thumbnailTransformation);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(")");
        return sb.toString();
    }
}
