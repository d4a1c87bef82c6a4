package app.lens;

public final class ManifestRequestBuilder extends ww1<LensGroupRequest, ManifestRequestBuilder> {
    public ManifestRequestBuilder() {
        super(LensGroupRequest.getDefaultInstance());
    }
}
