package app.lens;

public final class DefaultSettingsHolder extends ww1<FriendSuggestionEvent, DefaultSettingsHolder> {
    public DefaultSettingsHolder() {
        super(FriendSuggestionEvent.getDefaultInstance());
    }
}
