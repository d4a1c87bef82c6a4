package app.lens;

public final class PlayerSettingsHolder extends ww1<PushNotificationEvent4, PlayerSettingsHolder> {
    public PlayerSettingsHolder() {
        super(PushNotificationEvent4.getDefaultInstance());
    }
}
