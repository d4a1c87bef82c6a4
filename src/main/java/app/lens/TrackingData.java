/*
 * Value object pairing a required name with a required checksum. Equality, hashing and text all
 * use both fields.
 */
package app.lens;

public final class TrackingData extends RequestFactory {

    public final String name;

    public final String checksum;

    public TrackingData(String str, String str2) {
        super(null);
        Preconditions6.checkNotNull(str, "name");
        Preconditions6.checkNotNull(str2, "checksum");
        this.name = str;
        this.checksum = str2;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            // Both the name and the checksum must match; a match on only one is unequal.
            return (obj instanceof TrackingData) && Preconditions6.areEqual(this.name, ((TrackingData) obj).name) && Preconditions6.areEqual(this.checksum, ((TrackingData) obj).checksum);
        }
        return true;
    }

    public int hashCode() {
        String str = this.name;
        int i = 0;
        // The hash is 31 times the name hash plus the checksum hash, with a null field counting as
        // 0. For example, name hash 1 and checksum hash 2 give 31 + 2 = 33.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.checksum;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        return "TrackingData(name=" + this.name + ", checksum=" + this.checksum + ")";
    }
}
