package app.lens;

public final class ConfigType extends AbstractMessageBuilder2<NetworkTimerEvent, ConfigType> {
    public ConfigType() {
        super(NetworkTimerEvent.getDefaultInstance());
    }
}
