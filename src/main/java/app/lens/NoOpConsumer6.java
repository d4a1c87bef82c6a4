package app.lens;

public  final class NoOpConsumer6 implements ValueConsumer2<Object> {
    @Override
    public void accept(Object p1) {
    }

    @Override
    public  String toString() {
        return "EmptyConsumer";
    }
}
