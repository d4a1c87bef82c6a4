package app.lens;

public final class LensDefaults4 extends AbstractMessageBuilder2<FriendSelectionEvent, LensDefaults4> {
    public LensDefaults4() {
        super(FriendSelectionEvent.getDefaultInstance());
    }
}
