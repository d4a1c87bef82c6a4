package app.lens;

public interface ValueStream2 extends ValueConsumer2<StreamValue> {
}
