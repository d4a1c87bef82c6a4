package app.lens;

public final class RequestBuilder5 extends ww1<AssetEvent, RequestBuilder5> {

    public RequestBuilder5() {
        super(AssetEvent.getDefaultInstance());
    }
}
