package app.lens;

public final class SelectedTextRangeParams {

    @com.belrorix.camerakit.internal.s0_2("start")
    public final int start;

    @com.belrorix.camerakit.internal.s0_2("end")
    public final int end;

    public SelectedTextRangeParams(int i, int i2) {
        this.start = i;
        this.end = i2;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SelectedTextRangeParams) {
                SelectedTextRangeParams selectedTextRangeParams = (SelectedTextRangeParams) obj;
                if (this.start != selectedTextRangeParams.start || this.end != selectedTextRangeParams.end) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        return (this.start * 31) + this.end;
    }

    public String toString() {
        return "JsonSelectedTextRangeParams(start=" + this.start + ", end=" + this.end + ")";
    }
}
