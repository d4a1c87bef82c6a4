package app.lens;

public final class LensRequest extends AbstractProvider {
    public final LensId lensId;
    public final boolean reapply;
    public final int priority;
    public final int flags;
    public final String tag;

    @Override
    public Object provide() {
        return this.tag;
    }

    @Override
    public boolean equals(Object other) {
        boolean lensIdIsEqual;
        if (this == other) {
            return true;
        }
        if (!(other instanceof LensRequest)) {
            return false;
        }

        LensRequest otherWithLens = (LensRequest) other;
        if (Preconditions6.isEqual(this.lensId, otherWithLens.lensId)) {
            lensIdIsEqual = true;
        } else {
            lensIdIsEqual = false;
        }
        boolean reapplyIsEqual;

        reapplyIsEqual = this.reapply == otherWithLens.reapply;

        if (lensIdIsEqual && reapplyIsEqual) {
            if (this.priority == otherWithLens.priority && this.flags == otherWithLens.flags && Preconditions6.isEqual(this.tag, otherWithLens.tag)) {
                return true;
            }
            return false;
        }

        return false;
    }

    @Override
    public int hashCode() {
        int i = 0;
        LensId lensId = this.lensId;
        int hashCode;
        if (lensId != null) {
            hashCode = lensId.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode *= 31;
        int i2 = this.reapply ? 1 : 0;
        hashCode = (((((hashCode + i2) * 31) + this.priority) * 31) + this.flags) * 31;
        String str = this.tag;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return "WithLens(lensId=" + this.lensId + ", reapply=" + this.reapply + "" + this.priority + "" + this.flags + ", tag=" + this.tag + ")";
    }

    public LensRequest(LensId lensId, boolean reapply, int priority, int flags, String tag) {
        super(null);
        Preconditions6.checkParameter(lensId, "lensId");
        Preconditions6.checkParameter(tag, "tag");
        this.lensId = lensId;
        this.reapply = reapply;
        this.priority = priority;
        this.flags = flags;
        this.tag = tag;
    }

    // Applies defaults for the arguments whose bits are set in the mask.
    public LensRequest(LensId lensId, boolean reapply, int priority, int flags, String tag, int mask, ViewBuilderMarker marker) {
        this(lensId,
                (mask & 2) != 0 ? false : reapply,
                (mask & 4) != 0 ? 0 : priority,
                (mask & 8) != 0 ? 0 : flags,
                (mask & 16) != 0 ? "Anonymous" : tag);
    }
}
