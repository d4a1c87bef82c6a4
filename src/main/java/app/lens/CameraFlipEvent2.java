package app.lens;

import com.belrorix.camerakit.internal.kp1;

public final class CameraFlipEvent2 {
    public static final EmptyHolder8 emptyHolder = new EmptyHolder8();
    public static final CameraFlipEvent2 INITIAL = new CameraFlipEvent2(kp1.FRONT, kp1.FRONT);
    public final kp1 previousFacing;
    public final kp1 currentFacing;

    public CameraFlipEvent2(kp1 cameraFacing2, kp1 cameraFacing22) {
        Preconditions6.checkNotNullParameter(cameraFacing2, "previousCameraFacing");
        Preconditions6.checkNotNullParameter(cameraFacing22, "currentCameraFacing");
        this.previousFacing = cameraFacing2;
        this.currentFacing = cameraFacing22;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof CameraFlipEvent2 && Preconditions6.areEqual(previousFacing, ((CameraFlipEvent2) obj).previousFacing) && Preconditions6.areEqual(currentFacing, ((CameraFlipEvent2) obj).currentFacing);
        }
        return true;
    }

    public final int hashCode() {
        kp1 previous = this.previousFacing;
        kp1 current = this.currentFacing;
        return (previous != null ? previous.hashCode() : 0) * 31 + (current != null ? current.hashCode() : 0);
    }

    public final String toString() {
        return "CameraFlipEvent(previousCameraFacing=" + this.previousFacing + ", currentCameraFacing=" + this.currentFacing + ")";
    }

}
