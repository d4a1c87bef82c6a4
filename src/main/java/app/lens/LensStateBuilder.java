package app.lens;

public final class LensStateBuilder extends AbstractMessageBuilder2<AssetRequest, LensStateBuilder> {
    public LensStateBuilder() {
        super(AssetRequest.getDefaultInstance());
    }
}
