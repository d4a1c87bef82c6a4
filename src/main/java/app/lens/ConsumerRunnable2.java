package app.lens;

public final class ConsumerRunnable2 implements Task {
    public final SingleValueSource consumer;

    public ConsumerRunnable2(SingleValueSource singleValueSource) {
        this.consumer = singleValueSource;
    }

    @Override
    public final void run() {
        this.consumer.value.accept(EmptyState31.instance);
    }
}
