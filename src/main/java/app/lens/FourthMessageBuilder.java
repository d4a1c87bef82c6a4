package app.lens;

public final class FourthMessageBuilder extends AbstractMessageBuilder2<AvatarBuilderEvent3, FourthMessageBuilder> {
    public FourthMessageBuilder() {
        super(AvatarBuilderEvent3.getDefaultInstance());
    }
}
