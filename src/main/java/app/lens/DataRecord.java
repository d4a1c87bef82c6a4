package app.lens;

public final class DataRecord {
    public final com.belrorix.camerakit.internal.d57 tag;
    public final int code;
    public final String customString;

    public DataRecord(com.belrorix.camerakit.internal.d57 tag, int code, String customString) {
        this.tag = tag;
        this.code = code;
        this.customString = customString;
    }

    public final String getCustomString() {
        return this.customString;
    }

    public final DataRecord withCustomString(String str) {
        Preconditions6.checkParameter(str, "customString");
        return new DataRecord(this.tag, this.code, str);
    }

    public final com.belrorix.camerakit.internal.d57 getTag() {
        return this.tag;
    }

    public final int getCode() {
        return this.code;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DataRecord) {
                DataRecord dataRecord = (DataRecord) obj;
                if (Preconditions6.equal(this.tag, dataRecord.tag) && this.code == dataRecord.code && Preconditions6.equal(this.customString, dataRecord.customString)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        com.belrorix.camerakit.internal.d57 tag = this.tag;
        int hashCode = ((tag != null ? tag.hashCode() : 0) * 31 + this.code) * 31;
        String customString = this.customString;
        return hashCode + (customString != null ? customString.hashCode() : 0);
    }

    public String toString() {
        return "[" + this.tag + "][" + this.code + "][" + this.customString + "]";
    }
}
