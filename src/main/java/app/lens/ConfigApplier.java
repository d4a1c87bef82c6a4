package app.lens;

public class ConfigApplier implements ResultListener3 {
    @Override
    public void onResult(StreamState streamState) {
        streamState.attempt.setConfig(this.configTarget);
    }

    public ConfigApplier(ConfigSource configSource, MessageCodec messageCodec) {
        this.configTarget = messageCodec;
    }

    public final MessageCodec configTarget;
}
