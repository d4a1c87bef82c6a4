package app.lens;

public final class FsBuilder extends
        AbstractMessageBuilder2<AvatarBuilderEvent, FsBuilder> {
    public FsBuilder() {
        super(AvatarBuilderEvent.getDefaultInstance());
    }

}
