package app.lens;

public final class SettingsBuilder4 extends AbstractMessageBuilder2<BitmojiAppEvent21, SettingsBuilder4> {
    public SettingsBuilder4() {
        super(BitmojiAppEvent21.getDefaultInstance());
    }
}
