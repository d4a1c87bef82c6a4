package app.lens;

public interface LensResultConsumer extends ValueConsumer2<BaseConfig2> {
}
