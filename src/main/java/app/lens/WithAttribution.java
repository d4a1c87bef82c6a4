package app.lens;

public final class WithAttribution extends EmptyContextBase {
    public final LensId lensId;
    public final String lensName;
    public final String lensAuthor;

    public WithAttribution(LensId lensId, String lensName, String lensAuthor) {
        super(null);
        Preconditions6.checkNotNullParameter(lensId, "lensId");
        this.lensId = lensId;
        this.lensName = lensName;
        this.lensAuthor = lensAuthor;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof WithAttribution) {
                WithAttribution withAttribution = (WithAttribution) obj;
                return Preconditions6.areEqual(this.lensId, withAttribution.lensId) && Preconditions6.areEqual(this.lensName, withAttribution.lensName) && Preconditions6.areEqual(this.lensAuthor, withAttribution.lensAuthor);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        LensId lensIdValue = this.lensId;
        int i = 0;
        int result = (lensIdValue != null ? lensIdValue.hashCode() : 0) * 31;
        String name = this.lensName;
        int result2 = (result + (name != null ? name.hashCode() : 0)) * 31;
        String author = this.lensAuthor;
        if (author != null) {
            i = author.hashCode();
        }
        return result2 + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("WithAttribution(lensId=");
        sb.append(this.lensId);
        sb.append(", lensName=");
        sb.append(this.lensName);
        sb.append(", lensAuthor=");
        sb.append(this.lensAuthor);
        sb.append(")");
        return sb.toString();
    }
}
