package app.lens;

public interface ListenerRegistry extends LensLoader {
    void addListener(ListenerSignal listener);

    Runnable createRunnable(StateListener2 listener);

    void removeListener(ListenerSignal listener);
}
