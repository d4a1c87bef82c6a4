package app.lens;

public final class ForwardingConsumer<T> implements ValueConsumer2<T> {
    public final Observer3<T> emitter;

    public ForwardingConsumer(Observer3<T> observer3) {
        this.emitter = observer3;
    }

    @Override
    public void accept(T t) {
        this.emitter.onNext(t);
    }
}
