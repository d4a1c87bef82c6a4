/*
 * Value pairing a required source name with a from-scan flag; equality and hash use both fields.
 */
package app.lens;

public final class LensInfo5 {
    public final boolean isFromScan;
    public final String sourceName;

    public LensInfo5(String sourceName, boolean isFromScan) {
        Preconditions6.checkNotNullParameter(sourceName, "sourceName");
        this.sourceName = sourceName;
        this.isFromScan = isFromScan;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof LensInfo5) && Preconditions6.areEqual(this.sourceName, ((LensInfo5) obj).sourceName) && this.isFromScan == ((LensInfo5) obj).isFromScan;
        }
        return true;
    }

    public int hashCode() {
        String str = this.sourceName;
        // For sourceName "a" (hash 97) with isFromScan true, the hash is 97*31+1 = 3008.
        return ((str != null ? str.hashCode() : 0) * 31) + (this.isFromScan ? 1 : 0);
    }

    public String toString() {
        return "LensInfo(sourceName=" + this.sourceName + ", isFromScan=" + this.isFromScan + ")";
    }
}
