package app.lens;

import com.belrorix.camerakit.internal.CameraFacing2;

public final class NotStreaming extends AbstractAssetHolder {
    public final CameraFacing2 cameraFacing;

    @Override
    public CameraFacing2 getSource() {
        return this.cameraFacing;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotStreaming)) {
            return false;
        }
        final NotStreaming notStreaming = (NotStreaming) obj;
        return Preconditions6.areEqual(cameraFacing, notStreaming.cameraFacing);
    }

    @Override
    public int hashCode() {
        CameraFacing2 facing = cameraFacing;
        return facing != null ? facing.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "NotStreaming(cameraFacing=" + cameraFacing + ")";
    }

    public NotStreaming(CameraFacing2 cameraFacing) {
        super(cameraFacing, null);
        Preconditions6.checkNotNullParameter(cameraFacing, "cameraFacing");
        this.cameraFacing = cameraFacing;
    }
}
