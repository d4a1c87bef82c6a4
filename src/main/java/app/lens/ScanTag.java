package app.lens;

public final class ScanTag extends BaseMediaTask {
    public final String tag;

    public ScanTag(String str) {
        super(null);
        Checks.checkNotNullParameter(str, "tag");
        this.tag = str;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ScanTag) && Checks.areEqual(this.tag, ((ScanTag) obj).tag);
        }
        return true;
    }

    public int hashCode() {
        String str = this.tag;
        return str != null ? str.hashCode() : 0;
    }

    public String toString() {
        return "Scan";
    }
}
