package app.lens;

import functions.ItemConsumer;

public final class LensEventConsumer3<T> implements ItemConsumer {
    public final SerializedSubject subject;

    public LensEventConsumer3(SerializedSubject subject) {
        this.subject = subject;
    }

    @Override
    public void accept(Object o) {
        LensEvent event = (LensEvent) o;
        this.subject.publish(event);
    }
}
