package app.lens;

public interface ItemListener extends ValueConsumer2<Item> {
}
