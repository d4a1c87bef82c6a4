package app.lens;

import com.belrorix.camerakit.internal.dm8;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class MessageQueue<T> implements Pollable<T> {
    public final AtomicReference<dm8<T>> tail = new AtomicReference<>();
    public final AtomicReference<dm8<T>> head = new AtomicReference<>();

    public MessageQueue() {
        dm8<T> stub = new dm8<>();
        setHead(stub);
        swapTail(stub);
    }

    public void setHead(dm8<T> node) {
        head.lazySet(node);
    }

    public dm8<T> swapTail(dm8<T> node) {
        return tail.getAndSet(node);
    }

    @Override
    public boolean offer(T value) {
        Objects.requireNonNull(value, "Null is not a valid element");
        dm8<T> nextNode = new dm8<>(value);
        dm8<T> prevTail = swapTail(nextNode);
        prevTail.lazySet(nextNode);
        return true;
    }

    @Override
    public T poll() {
        AtomicReference<dm8<T>> nodeRef = head;
        dm8<T> headNode = nodeRef.get();
        dm8<T> nextNode = (dm8<T>) headNode.get();

        if (nextNode != null) {
            T value = (T) nextNode.l;
            nextNode.l = null;
            head.lazySet(nextNode);
            return value;
        } else if (headNode != tail.get()) {
            do {
                nextNode = (dm8<T>) headNode.get();
            } while (nextNode == null);
            T value = (T) nextNode.l;
            nextNode.l = null;
            head.lazySet(nextNode);
            return value;
        }
        return null;
    }

    @Override
    public boolean isEmpty() {
        return head.get() == tail.get();
    }

    @Override
    public void clear() {
        while (poll() != null && !isEmpty());

    }
}
