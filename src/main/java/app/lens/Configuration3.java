package app.lens;

public final class Configuration3 {
    public final Integer marginBottomRes;
    public final Integer marginLeftRes;
    public final Integer sizeRes;

    public Configuration3(Integer num, Integer num2, Integer num3) {
        this.sizeRes = num;
        this.marginLeftRes = num2;
        this.marginBottomRes = num3;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Configuration3) {
                Configuration3 other = (Configuration3) obj;
                if (Preconditions6.areEqual(this.sizeRes, other.sizeRes) && Preconditions6.areEqual(this.marginLeftRes, other.marginLeftRes) && Preconditions6.areEqual(this.marginBottomRes, other.marginBottomRes)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Integer num = this.sizeRes;
        int i = 0;
        int hashCode = (num != null ? num.hashCode() : 0) * 31;
        Integer num2 = this.marginLeftRes;
        int hashCode2 = (hashCode + (num2 != null ? num2.hashCode() : 0)) * 31;
        Integer num3 = this.marginBottomRes;
        if (num3 != null) {
            i = num3.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        return "Configuration(sizeRes=" + this.sizeRes + ", marginLeftRes=" + this.marginLeftRes + ", marginBottomRes=" + this.marginBottomRes + ")";
    }
}
