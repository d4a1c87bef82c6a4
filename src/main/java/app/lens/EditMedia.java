package app.lens;

public final class EditMedia extends AbstractInternalBase {
    public final OriginType mediaId;

    public EditMedia(OriginType originType) {
        Preconditions6.checkParameterNotNull(originType, "mediaId");
        super(null);
        this.mediaId = originType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof EditMedia) {
                EditMedia other = (EditMedia) obj;
                if (Preconditions6.areEqual(this.mediaId, other.mediaId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        OriginType originType = this.mediaId;
        if (originType != null) {
            return originType.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "EditMedia(mediaId=" + this.mediaId + ")";
    }
}
