/*
 * Immutable record of a lens content's size, update timestamp and resource format, with value
 * equality over all three fields.
 */
package app.lens;

public final class LensContentInfo {
    public static final ReservedHolder2 codec = new ReservedHolder2();

    public final long size;
    public final long updatedAtTimestamp;
    public final NamedValue resourceFormat;

    public static final LensContentInfo DEFAULT = new LensContentInfo(0L, -1L, DirectoryKind.DIRECTORY);

    public LensContentInfo(long size, long updatedAtTimestamp, NamedValue resourceFormat) {
        // Only the format is checked. Size and timestamp accept any long, including negatives such
        // as the default's -1.
        Preconditions6.checkParameter(resourceFormat, "resourceFormat");
        this.size = size;
        this.updatedAtTimestamp = updatedAtTimestamp;
        this.resourceFormat = resourceFormat;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LensContentInfo) {
                LensContentInfo info = (LensContentInfo) other;
                // The cheap primitive comparisons run before the format comparison.
                if (this.size != info.size) return false;
                if (this.updatedAtTimestamp != info.updatedAtTimestamp) return false;
                return Preconditions6.areEqual(this.resourceFormat, info.resourceFormat);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        long size = this.size;
        long time = this.updatedAtTimestamp;
        NamedValue format = this.resourceFormat;

        // Each long is folded by XORing its high and low halves and then mixed with factor 31. For
        // example, size 1 and timestamp 0 give 31 after two steps, and 961 plus the format hash at
        // the end.
        int hash = (int)(size ^ (size >>> 32));
        hash = hash * 31 + (int)(time ^ (time >>> 32));
        return hash * 31 + (format != null ? format.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LensContentInfo(size=");
        sb.append(this.size);
        sb.append(", updatedAtTimestamp=");
        sb.append(this.updatedAtTimestamp);
        sb.append(", resourceFormat=");
        sb.append(this.resourceFormat);
        sb.append(")");
        return sb.toString();
    }
}
