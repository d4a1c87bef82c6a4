package app.lens;

public final class ActivatedState2 extends BaseAdapter {
    public final boolean newlyActivated;
    public final BaseProvider result;

    public ActivatedState2(BaseProvider baseProvider, boolean z) {
        ol5.i(baseProvider, "result");
        super(null);
        this.result = baseProvider;
        this.newlyActivated = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ActivatedState2)) {
                return false;
            }
            ActivatedState2 activatedState2 = (ActivatedState2) obj;
            if (!ol5.f(this.result, activatedState2.result) || this.newlyActivated != activatedState2.newlyActivated) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        BaseProvider baseProvider = this.result;
        int hashCode = (baseProvider != null ? baseProvider.hashCode() : 0) * 31;
        boolean z = this.newlyActivated;
        if (z) {
            z = true;
        }
        return hashCode + (z ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "Activated(result=" + this.result + ", newlyActivated=" + this.newlyActivated + ")";
    }
}
