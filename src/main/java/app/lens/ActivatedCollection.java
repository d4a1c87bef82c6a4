package app.lens;

import java.util.List;

public final class ActivatedCollection extends ContextBase {
    public LensId collectionId;
    public List<UriProvider> collectionIcons;
    public int collectionSize;

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ActivatedCollection) && Preconditions6.areEqual(this.collectionId, ((ActivatedCollection) obj).collectionId) && Preconditions6.areEqual(this.collectionIcons, ((ActivatedCollection) obj).collectionIcons) && this.collectionSize == ((ActivatedCollection) obj).collectionSize;
        }
        return true;
    }

    public int hashCode() {
        LensId lensId = this.collectionId;
        int iHashCode = (lensId != null ? lensId.hashCode() : 0) * 31;
        List<UriProvider> list = this.collectionIcons;
        return ((iHashCode + (list != null ? list.hashCode() : 0)) * 31) + this.collectionSize;
    }

    public String toString() {
        return "Activated(collectionId=" + this.collectionId + ", collectionIcons=" + this.collectionIcons + ", collectionSize=" + this.collectionSize + ")";
    }
}
