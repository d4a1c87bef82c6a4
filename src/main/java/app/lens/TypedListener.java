package app.lens;

public class TypedListener implements Renderable2<com.belrorix.camerakit.internal.fn6> {
}
