package app.lens;

public final class TriggeredEvent extends ContextBase {

    public LensId lensId = null;
    public LensId collectionId = null;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj instanceof TriggeredEvent) {
            TriggeredEvent other = (TriggeredEvent) obj;
            return Preconditions6.areEqual(lensId, other.lensId)
                    && Preconditions6.areEqual(collectionId, other.collectionId);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = (lensId != null ? lensId.hashCode() : 0)* 31;
        result += collectionId != null ? collectionId.hashCode() : 0;
        return result;
    }

    @Override
    public String toString() {
        return "Triggered(lensId=" + lensId + ", collectionId=" + collectionId + ")";
    }
}
