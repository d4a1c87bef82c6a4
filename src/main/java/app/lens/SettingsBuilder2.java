package app.lens;

public final class SettingsBuilder2 extends
        AbstractMessageBuilder2<BitmojiAppEvent20, SettingsBuilder2> {
    public SettingsBuilder2() {
        super(BitmojiAppEvent20.getDefaultInstance());
    }
}
