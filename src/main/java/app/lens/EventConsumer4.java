package app.lens;

public interface EventConsumer4 extends ValueConsumer2<BaseLensPlan> {
}
