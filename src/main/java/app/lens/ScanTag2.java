/*
 * A BaseTag identified by a non-null tag string; equality and hashing use only the tag.
 */
package app.lens;

public final class ScanTag2 extends BaseTag {
    public final String tag;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof ScanTag2) && Preconditions.areEqual(this.tag, ((ScanTag2) obj).tag)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.tag;
        return str != null ? str.hashCode() : 0;
    }

    public ScanTag2(String tag) {
        Preconditions.checkNotNullParameter(tag, "tag");
        super(null);
        this.tag = tag;
    }

    @Override
    public String toString() {
        // The text is the same for every tag, so toString does not tell apart instances that
        // equals does.
        return "Scan";
    }
}
