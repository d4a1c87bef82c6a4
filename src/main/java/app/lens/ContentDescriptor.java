package app.lens;

public final class ContentDescriptor {
    public final LensId originId;
    public final String sha256;
    public final HttpsSource uri;

    public ContentDescriptor(HttpsSource httpsSource, String str, LensId lensId) {
        Preconditions6.checkNotNullParameter(httpsSource, "uri");
        Preconditions6.checkNotNullParameter(str, "sha256");
        Preconditions6.checkNotNullParameter(lensId, "originId");
        this.uri = httpsSource;
        this.sha256 = str;
        this.originId = lensId;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ContentDescriptor)) {
                return false;
            }
            ContentDescriptor contentDescriptor = (ContentDescriptor) obj;
            if (!Preconditions6.areEqual(this.uri, contentDescriptor.uri) || !Preconditions6.areEqual(this.sha256, contentDescriptor.sha256) || !Preconditions6.areEqual(this.originId, contentDescriptor.originId)) {
                return false;
            }
            return true;
        }
        return true;
    }

    public int hashCode() {
        HttpsSource httpsSource = this.uri;
        int i = 0;
        int hashCode = (httpsSource != null ? httpsSource.hashCode() : 0) * 31;
        String str = this.sha256;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        LensId lensId = this.originId;
        if (lensId != null) {
            i = lensId.hashCode();
        }
        return hashCode2 + i;
    }

    public String toString() {
        return "Content(uri=" + this.uri + ", sha256=" + this.sha256 + ", originId=" + this.originId + ")";
    }
}
