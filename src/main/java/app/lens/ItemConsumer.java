package app.lens;

public interface ItemConsumer extends ValueConsumer2<AbstractEmptyBase3> {
}
