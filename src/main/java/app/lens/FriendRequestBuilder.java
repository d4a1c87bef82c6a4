package app.lens;

public final class FriendRequestBuilder extends ww1<BitmojiAppEvent5, FriendRequestBuilder> {
    public FriendRequestBuilder() {
        super(BitmojiAppEvent5.getDefaultInstance());
    }
}
