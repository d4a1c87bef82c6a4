package app.lens;

public final class SettingsHolder extends ww1<StoryFailureMessage, SettingsHolder> {
    public SettingsHolder() {
        super(StoryFailureMessage.getDefaultInstance());
    }
}
