package app.lens;

public final class ConfigBuilder3 extends AbstractMessageBuilder2<LensPerformanceStats, ConfigBuilder3> {
    public ConfigBuilder3() {
        super(LensPerformanceStats.getDefaultInstance());
    }
}
