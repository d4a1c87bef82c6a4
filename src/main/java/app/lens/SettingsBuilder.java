package app.lens;

public final class SettingsBuilder extends AbstractMessageBuilder2<LensStudioEvent2, SettingsBuilder> {
    public SettingsBuilder() {
        super(LensStudioEvent2.getDefaultInstance());
    }
}
