package app.lens;

public final class NonEmptyFilter<T> implements tb6 {

    public static final app.lens.NonEmptyFilter INSTANCE = new app.lens.NonEmptyFilter();

    @Override
    public final boolean b(Object obj) {
        CameraRollEvent cameraRollEvent = (CameraRollEvent) obj;
        ol5.i(cameraRollEvent, "");
        return !cameraRollEvent.mediaItems.isEmpty();
    }
}
