package app.lens;

public interface IntegerConsumer2 extends ProtobufList<Integer> {
}
