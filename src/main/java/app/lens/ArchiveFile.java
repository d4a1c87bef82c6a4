package app.lens;

public final class ArchiveFile extends RequestFactory {

    public final UriSource uri;
    public final boolean withAuthority;

    public ArchiveFile(UriSource uri, boolean withAuthority) {
        super(null);
        Preconditions6.checkParameter(uri, "uri");
        this.uri = uri;
        this.withAuthority = withAuthority;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArchiveFile)) {
            return false;
        }
        ArchiveFile other = (ArchiveFile) obj;
        if (!Preconditions6.areEqual(this.uri, other.uri) || this.withAuthority != other.withAuthority) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        UriSource source = this.uri;
        int hashCode = (source != null ? source.hashCode() : 0) * 31;
        boolean authority = this.withAuthority;
        int i2 = 0;
        if (authority) {
            i2 = 1;
        }
        return hashCode + i2;
    }

    @Override
    public String toString() {
        return "LnsArchiveFile(uri=" + this.uri + ", withAuthority=" + this.withAuthority + ")";
    }
}
