package app.lens;

import java.util.List;

public final class MediaLoadResult {

    public final List<SchedulerPair> medias;

    public final boolean allMediasLoaded;

    public MediaLoadResult(List<? extends SchedulerPair> list, boolean z) {
        Preconditions6.checkNotNullParameter(list, "medias");
        this.medias = (List<SchedulerPair>)list;
        this.allMediasLoaded = z;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof MediaLoadResult) {
                MediaLoadResult mediaLoadResult = (MediaLoadResult) other;
                if (Preconditions6.areEqual(this.medias, mediaLoadResult.medias) && this.allMediasLoaded == mediaLoadResult.allMediasLoaded) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<SchedulerPair> list = this.medias;
        int result = (list != null ? list.hashCode() : 0) * 31;
        boolean z = this.allMediasLoaded;
        if (z) {
            z = true;
        }
        return result + (z ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append("Result(medias=");
        result.append(this.medias);
        result.append(", allMediasLoaded=");
        result.append(this.allMediasLoaded);
        result.append(")");
        return result.toString();
    }
}
