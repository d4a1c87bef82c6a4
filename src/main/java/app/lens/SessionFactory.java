package app.lens;

public interface SessionFactory {
    com.belrorix.camerakit.internal.ca_2 createSession(CameraCallback callback);
}
