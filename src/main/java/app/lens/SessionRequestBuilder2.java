package app.lens;

public final class SessionRequestBuilder2 extends ww1<BitmojiImpressionEvent, SessionRequestBuilder2> {
    public SessionRequestBuilder2() {
        super(BitmojiImpressionEvent.getDefaultInstance());
    }
}
