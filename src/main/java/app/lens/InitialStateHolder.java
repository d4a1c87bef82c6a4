package app.lens;

/**
 * Builder seeded with the default PrivacySettings instance.
 */
public final class InitialStateHolder extends AbstractMessageBuilder2<PrivacySettings, InitialStateHolder> {
    public InitialStateHolder() {
        super(PrivacySettings.getDefaultInstance());
    }
}
