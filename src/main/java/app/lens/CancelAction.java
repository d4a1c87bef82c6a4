package app.lens;

public final class CancelAction implements Cancellable {

    public final ConsumerHolder consumer;

    public CancelAction(ConsumerHolder attachmentConsumer) {
        this.consumer = attachmentConsumer;
    }

    @Override
    public final void cancel() {
        this.consumer.target.accept(NoneState.INSTANCE);
    }
}
