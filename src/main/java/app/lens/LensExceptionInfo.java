package app.lens;

public final class LensExceptionInfo {

    public final String exceptionName;

    public final String exceptionReason;

    public final String lensId;

    public final String upcomingLensId;

    public LensExceptionInfo(String exceptionName, String exceptionReason, String lensId, String upcomingLensId) {
        Preconditions6.checkParameter(exceptionName, "exceptionName");
        Preconditions6.checkParameter(exceptionReason, "exceptionReason");
        this.exceptionName = exceptionName;
        this.exceptionReason = exceptionReason;
        this.lensId = lensId;
        this.upcomingLensId = upcomingLensId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LensExceptionInfo)) {
            return false;
        }
        LensExceptionInfo other = (LensExceptionInfo) obj;
        if (!Preconditions6.areEqual(this.exceptionName, other.exceptionName) || !Preconditions6.areEqual(this.exceptionReason, other.exceptionReason) || !Preconditions6.areEqual(this.lensId, other.lensId) || !Preconditions6.areEqual(this.upcomingLensId, other.upcomingLensId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String name = this.exceptionName;
        int i = 0;
        int hashCode = (name != null ? name.hashCode() : 0) * 31;
        String reason = this.exceptionReason;
        int hashCode2 = (hashCode + (reason != null ? reason.hashCode() : 0)) * 31;
        String lens = this.lensId;
        int hashCode3 = (hashCode2 + (lens != null ? lens.hashCode() : 0)) * 31;
        String upcoming = this.upcomingLensId;
        if (upcoming != null) {
            i = upcoming.hashCode();
        }
        return hashCode3 + i;
    }

    @Override
    public final String toString() {
        return "LensExceptionInfo(exceptionName=" + this.exceptionName + ", exceptionReason=" + this.exceptionReason + ", lensId=" + this.lensId + ", upcomingLensId=" + this.upcomingLensId + ")";
    }
}
