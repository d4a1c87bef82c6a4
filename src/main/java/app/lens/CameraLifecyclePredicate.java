package app.lens;

public final class CameraLifecyclePredicate<T> implements Predicate {

    public static final CameraLifecyclePredicate INSTANCE = new CameraLifecyclePredicate<>();

    @Override
    public boolean test(Object value) {
        CameraEvent cameraEvent = (CameraEvent) value;
        Preconditions6.checkNotNullParameter(cameraEvent, "");
        return (cameraEvent instanceof PhotoCapture) || (cameraEvent instanceof VideoRecording);
    }
}
