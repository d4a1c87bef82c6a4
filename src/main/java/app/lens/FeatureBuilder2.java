package app.lens;

public final class FeatureBuilder2 extends AbstractMessageBuilder2<KitClientInfo, FeatureBuilder2> {
    public FeatureBuilder2() {
        super(KitClientInfo.getDefaultInstance());
    }
}
