package app.lens;

public final class RequestSpecAdapter extends AbstractMessageBuilder2<AssetReference, RequestSpecAdapter> {
    public RequestSpecAdapter() {
        super(AssetReference.getDefaultInstance());
    }
}
