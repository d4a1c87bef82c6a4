package app.lens;

public final class RequestBuilder2 extends KEventBuilderExternal<BitmojiAppEvent11, RequestBuilder2> {
    public RequestBuilder2() {
        super(BitmojiAppEvent11.getDefaultInstance());
    }
}
