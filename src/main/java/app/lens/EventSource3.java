package app.lens;

public interface EventSource3 extends PairedSource<LensBaseHolder, BaseConfigMeta> {
}
