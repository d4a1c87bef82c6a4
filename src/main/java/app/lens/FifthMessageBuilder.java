package app.lens;

public final class FifthMessageBuilder extends AbstractMessageBuilder2<AvatarBuilderParams, FifthMessageBuilder> {
    public FifthMessageBuilder() {
        super(AvatarBuilderParams.getDefaultInstance());
    }
}
