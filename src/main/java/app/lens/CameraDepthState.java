package app.lens;

public final class CameraDepthState implements Tagged2 {
    public Scalable cameraProperties;
    public DepthFrame leftDepthFrame;
    public DepthFrame rightDepthFrame;

    public Scalable getCameraProperties() {
        Scalable cameraPropertiesA = this.cameraProperties;
        if (cameraPropertiesA == null) {
            Intrinsics.throwUninitialized("internalCameraProperties");
            throw null;
        }
        return cameraPropertiesA;
    }

    public DepthFrame getLeftDepthFrame() {
        DepthFrame depthFrame = this.leftDepthFrame;
        if (depthFrame == null) {
            Intrinsics.throwUninitialized("internalLeftDepthFrame");
            throw null;
        }
        return depthFrame;
    }

    public DepthFrame getRightDepthFrame() {
        DepthFrame depthFrame = this.rightDepthFrame;
        if (depthFrame == null) {
            Intrinsics.throwUninitialized("internalRightDepthFrame");
            throw null;
        }
        return depthFrame;
    }
}
