package app.lens;

public final class ViewStateBuilder extends AbstractMessageBuilder2<CameraSessionInfo, ViewStateBuilder> {
    public ViewStateBuilder() {
        super(CameraSessionInfo.getDefaultInstance());
    }
}
