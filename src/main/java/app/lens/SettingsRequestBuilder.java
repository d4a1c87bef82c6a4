package app.lens;

public final class SettingsRequestBuilder extends ww1<SettingsRequest, SettingsRequestBuilder> {
    public SettingsRequestBuilder() {
        super(SettingsRequest.getDefaultInstance());
    }
}
