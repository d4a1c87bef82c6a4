package app.lens;

import com.belrorix.camerakit.internal.CameraFacing3;
import com.belrorix.camerakit.internal.MediaType;

public final class SnapCreateEvent extends TimestampedEvent {
    public final CameraFacing3 cameraFacing;
    public final double recordingTimeSeconds;
    public final MediaType mediaType;
    public final String lensId;
    public final long timestamp;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SnapCreateEvent)) {
            return false;
        }
        SnapCreateEvent snapCreate = (SnapCreateEvent) other;
        if (Preconditions6.isEqual(this.cameraFacing, snapCreate.cameraFacing) && Double.compare(this.recordingTimeSeconds, snapCreate.recordingTimeSeconds) == 0 && Preconditions6.isEqual(this.mediaType, snapCreate.mediaType) && Preconditions6.isEqual(this.lensId, snapCreate.lensId) && this.timestamp == snapCreate.timestamp) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i = 0;
        CameraFacing3 cameraFacing = this.cameraFacing;
        int hashCode = (((cameraFacing != null ? cameraFacing.hashCode() : 0) * 31) + Double.hashCode(this.recordingTimeSeconds)) * 31;
        MediaType mediaType = this.mediaType;
        hashCode = (hashCode + (mediaType != null ? mediaType.hashCode() : 0)) * 31;
        String str = this.lensId;
        if (str != null) {
            i = str.hashCode();
        }
        return ((hashCode + i) * 31) + Long.hashCode(this.timestamp);
    }

    @Override
    public String toString() {
        return "SnapCreate(cameraFacing=" + this.cameraFacing + ", recordingTimeSeconds=" + this.recordingTimeSeconds + ", mediaType=" + this.mediaType + ", lensId=" + this.lensId + ", timestamp=" + this.timestamp + ")";
    }

    public SnapCreateEvent(CameraFacing3 cameraFacing, double recordingTimeSeconds, MediaType mediaType, String lensId, long timestamp) {
        super(timestamp, null);
        Preconditions6.checkParameter(cameraFacing, "cameraFacing");
        Preconditions6.checkParameter(mediaType, "mediaType");
        this.cameraFacing = cameraFacing;
        this.recordingTimeSeconds = recordingTimeSeconds;
        this.mediaType = mediaType;
        this.lensId = lensId;
        this.timestamp = timestamp;
    }

    @Override
    public long getTimestamp() {
        return this.timestamp;
    }
}
