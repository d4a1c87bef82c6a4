package app.lens;

public final class ConfigBuilder2 extends ww1<LensStudioAck, ConfigBuilder2> {

    public ConfigBuilder2() {
        super(LensStudioAck.getDefaultInstance());
    }
}
