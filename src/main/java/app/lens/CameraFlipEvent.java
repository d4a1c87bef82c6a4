package app.lens;

public final class CameraFlipEvent extends AbstractConfigBase {
    public final int cameraFacing;

    public CameraFlipEvent(int cameraFacing) {
        super(null);
        this.cameraFacing = cameraFacing;
    }

    public boolean equals(Object p1) {
        if (this != p1) {
            return (p1 instanceof CameraFlipEvent) && this.cameraFacing == ((CameraFlipEvent) p1).cameraFacing;
        }
        return true;
    }

    public int hashCode() {
        return this.cameraFacing;
    }

    public String toString() {
        return "OnCameraFlip(cameraFacing=" + this.cameraFacing + ")";
    }
}
