package app.lens;

public final class LensException extends TimestampedEvent {
    public final String type;
    public final String lensId;
    public final String reason;
    public final long timestamp;

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof LensException) {
                LensException other = (LensException) o;
                if (Preconditions6.areEqual(this.type, other.type) && Preconditions6.areEqual(this.lensId, other.lensId) && Preconditions6.areEqual(
                        this.reason,
                        other.reason
                ) && this.timestamp == other.timestamp) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.type;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.lensId;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.reason;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return Long.hashCode(this.timestamp) + ((hashCode2 + i) * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Exception(type=");
        sb.append(this.type);
        sb.append(", lensId=");
        sb.append(this.lensId);
        sb.append(", reason=");
        sb.append(this.reason);
        sb.append(", timestamp=");
        sb.append(this.timestamp);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public long getTimestamp() {
        return this.timestamp;
    }

    public LensException(String str, String str2, String str3, long j) {
        super(j, null);
        Preconditions6.checkParameterIsNotNull(str, "type");
        this.type = str;
        this.lensId = str2;
        this.reason = str3;
        this.timestamp = j;
    }
}
