/*
 * Maps a camera result to an event named "AttachCameraToCameraCapture": a DisableEvent when the
 * result is a ConfigBase2, otherwise an EnableCommand.
 */
package app.lens;

public final class CameraAttachMapper<T, R> implements Mapper2 {

    public static final CameraAttachMapper instance = new CameraAttachMapper<>();

    @Override
    public Object apply(Object o) {
        DefaultBase3 cameraResult = (DefaultBase3) o;
        // A null input fails this check before the type test runs.
        Preconditions6.checkParameterNotNull(cameraResult, "cameraResult");
        return cameraResult instanceof ConfigBase2 ? new DisableEvent("AttachCameraToCameraCapture") : new EnableCommand("AttachCameraToCameraCapture");
    }
}
