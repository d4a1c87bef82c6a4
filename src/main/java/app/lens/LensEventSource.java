package app.lens;

public interface LensEventSource extends ValueConsumer2<LensEvent> {
    Observable2<BaseTarget> events();
}
