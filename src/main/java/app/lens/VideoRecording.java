package app.lens;

import app.lens.ol5;

public final class VideoRecording extends TwoConfigBase {
    public final com.belrorix.camerakit.internal.CameraFacing2 cameraFacing;
    public final IntPair inputSize;
    public final IntPair previewSize;

    public VideoRecording(com.belrorix.camerakit.internal.CameraFacing2 cameraFacing, IntPair inputSize, IntPair previewSize) {
        super(cameraFacing, inputSize, previewSize, null);
        this.cameraFacing = cameraFacing;
        this.inputSize = inputSize;
        this.previewSize = previewSize;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof VideoRecording) {
                VideoRecording recording = (VideoRecording) other;
                if (ol5.f(this.cameraFacing, recording.cameraFacing) && ol5.f(this.inputSize, recording.inputSize) && ol5.f(this.previewSize, recording.previewSize)) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        com.belrorix.camerakit.internal.CameraFacing2 cameraFacing = this.cameraFacing;
        int cameraHash = cameraFacing != null? cameraFacing.hashCode() : 0;
        IntPair intPair = this.inputSize;
        int intPairHash = intPair != null? intPair.hash : 0;
        intPair = this.previewSize;
        return (cameraHash * 31 + intPairHash) * 31 + (intPair != null? intPair.hash : 0);
    }

    @Override
    public String toString() {
        return "VideoRecording(cameraFacing=" + this.cameraFacing + ", inputSize=" + this.inputSize + ", previewSize=" + this.previewSize + ")";
    }

    @Override
    public com.belrorix.camerakit.internal.CameraFacing2 getCameraFacing() {
        return this.cameraFacing;
    }

    @Override
    public IntPair getPrimaryConfig() {
        return this.inputSize;
    }

    @Override
    public IntPair getSecondaryConfig() {
        return this.previewSize;
    }
}
