package app.lens;

public interface CameraPlugin extends LensSource {
}
