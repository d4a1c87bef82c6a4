package app.lens;

public final class LensContent extends AbstractLensComponent2 {
    public final LensId lensId;
    public final AbstractSourceUri uri;
    public final NamedValue resourceFormat;
    public final Validation validation;
    public final String checksum;
    public final Described lensSource;

    public LensContent(LensId lensId, AbstractSourceUri uri, NamedValue resourceFormat, Validation validation, String str, Described lensSource) {
        super(null);
        Preconditions6.checkNotNull(lensId, "lensId");
        Preconditions6.checkNotNull(uri, "uri");
        Preconditions6.checkNotNull(resourceFormat, "resourceFormat");
        Preconditions6.checkNotNull(lensSource, "lensSource");
        this.lensId = lensId;
        this.uri = uri;
        this.resourceFormat = resourceFormat;
        this.validation = validation;
        this.checksum = str;
        this.lensSource = lensSource;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof LensContent) && Preconditions6.equal(this.lensId, ((LensContent) obj).lensId) && Preconditions6.equal(this.uri, ((LensContent) obj).uri) && Preconditions6.equal(this.resourceFormat, ((LensContent) obj).resourceFormat) && Preconditions6.equal(this.validation, ((LensContent) obj).validation) && Preconditions6.equal(this.checksum, ((LensContent) obj).checksum) && Preconditions6.equal(this.lensSource, ((LensContent) obj).lensSource);
        }
        return true;
    }

    public int hashCode() {
        LensId lensId = this.lensId;
        int iHashCode = (lensId != null ? lensId.hashCode() : 0) * 31;
        AbstractSourceUri sourceUri = this.uri;
        int iHashCode2 = (iHashCode + (sourceUri != null ? sourceUri.hashCode() : 0)) * 31;
        NamedValue format = this.resourceFormat;
        int iHashCode3 = (iHashCode2 + (format != null ? format.hashCode() : 0)) * 31;
        Validation validation = this.validation;
        int iHashCode4 = (iHashCode3 + (validation != null ? validation.hashCode() : 0)) * 31;
        String str = this.checksum;
        int iHashCode5 = (iHashCode4 + (str != null ? str.hashCode() : 0)) * 31;
        Described source = this.lensSource;
        return iHashCode5 + (source != null ? source.hashCode() : 0);
    }

    public String toString() {
        return "Content(lensId=" + this.lensId + ", uri=" + this.uri + ", resourceFormat=" + this.resourceFormat + ", validation=" + this.validation + ", checksum=" + this.checksum + ", lensSource=" + this.lensSource + ")";
    }
}
