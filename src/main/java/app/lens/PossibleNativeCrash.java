package app.lens;

public final class PossibleNativeCrash extends NoneConfigBase {
    public final String lensId;
    public final String upcomingLensId;

    public PossibleNativeCrash(String lensId, String upcomingLensId) {
        super(null);
        this.lensId = lensId;
        this.upcomingLensId = upcomingLensId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PossibleNativeCrash) {
                PossibleNativeCrash other = (PossibleNativeCrash) obj;
                if (!Preconditions6.equal(this.lensId, other.lensId) || !Preconditions6.equal(this.upcomingLensId, other.upcomingLensId)) {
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
        String str = this.lensId;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.upcomingLensId;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return "PossibleNativeCrash(lensId=" + this.lensId + ", upcomingLensId=" + this.upcomingLensId + ")";
    }
}
