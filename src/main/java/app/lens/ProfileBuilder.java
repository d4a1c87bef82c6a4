package app.lens;

public final class ProfileBuilder extends AbstractMessageBuilder2<BitmojiInviteEvent, ProfileBuilder> {
    public ProfileBuilder() {
        super(BitmojiInviteEvent.getDefaultInstance());
    }
}
