package app.lens;

import java.util.List;

public final class CameraRollEvent {
    public final List<com.belrorix.camerakit.e_2.b_2> mediaItems;
    public final boolean canLoadMore;

    public CameraRollEvent(List<? extends com.belrorix.camerakit.e_2.b_2> mediaItems, boolean canLoadMore) {
        Preconditions6.checkParameterNotNull(mediaItems, "mediaItems");
        this.mediaItems = (List<com.belrorix.camerakit.e_2.b_2>) mediaItems;
        this.canLoadMore = canLoadMore;
    }

    /**
     * Returns a new instance of CameraRollEvent; properties whose bit is set in the mask are taken from the given event.
     */
    public static CameraRollEvent copy$default(CameraRollEvent event, List mediaItems, boolean canLoadMore, int mask, Object unused) {
        if ((mask & 1) != 0) {
            mediaItems = event.mediaItems;
        }
        if ((mask & 2) != 0) {
            canLoadMore = event.canLoadMore;
        }
        Preconditions6.checkParameterNotNull(mediaItems, "mediaItems");
        return new CameraRollEvent(mediaItems, canLoadMore);
    }

    @Override
    public String toString() {
        return "CameraRollEvent(mediaItems=" + this.mediaItems + ", canLoadMore=" + this.canLoadMore + ")";
    }

    @Override
    public int hashCode() {
        List<com.belrorix.camerakit.e_2.b_2> list = this.mediaItems;
        int hash = (list != null ? list.hashCode() : 0) * 31;
        boolean canLoadMore = this.canLoadMore;
        return hash + (canLoadMore ? 1 : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof CameraRollEvent)) {
                return false;
            }
            CameraRollEvent cameraRollEvent = (CameraRollEvent) obj;
            if (!Preconditions6.areEqual(this.mediaItems, cameraRollEvent.mediaItems) || this.canLoadMore != cameraRollEvent.canLoadMore) {
                return false;
            }
        }
        return true;
    }
}
