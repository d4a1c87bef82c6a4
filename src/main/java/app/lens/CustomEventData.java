/*
 * Immutable record of one interaction's measurements: name, counts, timings, value, sequence and
 * camera-facing flag. Each field is a nullable boxed value set once by a constructor. equals and
 * hashCode cover the same eight fields, and toString prints all of them.
 */
package app.lens;

public final class CustomEventData {
    
    public final String interactionName;

    public final Integer count;

    public final Integer maxTimeCount;

    public final Double totalTime;

    public final Double maxTime;

    public final String interactionValue;

    public final Integer sequence;

    public final Boolean isFrontFacedCamera;

    public CustomEventData(String str, Integer num, Integer num2, Double d, Double d2, String str2, Integer num3, Boolean bool) {
        this.interactionName = str;
        this.count = num;
        this.maxTimeCount = num2;
        this.totalTime = d;
        this.maxTime = d2;
        this.interactionValue = str2;
        this.sequence = num3;
        this.isFrontFacedCamera = bool;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference returns true at once; null or any other type fails instanceof and
        // returns false.
        if (this != obj) {
            if (obj instanceof CustomEventData) {
                CustomEventData customEventData = (CustomEventData) obj;
                // All eight fields are compared through Preconditions6.areEqual, and the first
                // mismatch gives false.
                if (!Preconditions6.areEqual(this.interactionName, customEventData.interactionName) || !Preconditions6.areEqual(this.count, customEventData.count) || !Preconditions6.areEqual(this.maxTimeCount, customEventData.maxTimeCount) || !Preconditions6.areEqual(this.totalTime, customEventData.totalTime) || !Preconditions6.areEqual(this.maxTime, customEventData.maxTime) || !Preconditions6.areEqual(this.interactionValue, customEventData.interactionValue) || !Preconditions6.areEqual(this.sequence, customEventData.sequence) || !Preconditions6.areEqual(this.isFrontFacedCamera, customEventData.isFrontFacedCamera)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.interactionName;
        int i = 0;
        // Fold with multiplier 31, where a null field counts as 0. For example, with only count =
        // 1 set: 0, then (0 + 1) * 31 = 31, then five more multiplications by 31 give 31^6 =
        // 887503681, and the final add of 0 leaves that value. Larger values wrap on int overflow.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        Integer num = this.count;
        int hashCode2 = (hashCode + (num != null ? num.hashCode() : 0)) * 31;
        Integer num2 = this.maxTimeCount;
        int hashCode3 = (hashCode2 + (num2 != null ? num2.hashCode() : 0)) * 31;
        Double d = this.totalTime;
        int hashCode4 = (hashCode3 + (d != null ? d.hashCode() : 0)) * 31;
        Double d2 = this.maxTime;
        int hashCode5 = (hashCode4 + (d2 != null ? d2.hashCode() : 0)) * 31;
        String str2 = this.interactionValue;
        int hashCode6 = (hashCode5 + (str2 != null ? str2.hashCode() : 0)) * 31;
        Integer num3 = this.sequence;
        int hashCode7 = (hashCode6 + (num3 != null ? num3.hashCode() : 0)) * 31;
        Boolean bool = this.isFrontFacedCamera;
        if (bool != null) {
            i = bool.hashCode();
        }
        return hashCode7 + i;
    }

    @Override
    public String toString() {
        // Null fields print as "null" instead of throwing.
        return "CustomEventData(interactionName=" + ((Object) this.interactionName) + ", count=" + this.count + ", maxTimeCount=" + this.maxTimeCount + ", totalTime=" + this.totalTime + ", maxTime=" + this.maxTime + ", interactionValue=" + ((Object) this.interactionValue) + ", sequence=" + this.sequence + ", isFrontFacedCamera=" + this.isFrontFacedCamera + ')';
    }

    // Only the interaction name and value are taken over; all other values start out null.
    public CustomEventData(String str, Integer num, Integer num2, Double d, Double d2, String str2, Integer num3, Boolean bool, int i, ViewBuilderMarker defaultConstructorMarker) {
        // Bit 1 of i nulls the name and bit 32 nulls the value. For example, i = 33 gives a record
        // with every field null, and i = 0 keeps both strings.
        this((i & 1) != 0 ? null : str, null, null, null, null, (i & 32) != 0 ? null : str2, null, null);
    }
}
