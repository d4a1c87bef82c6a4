package app.lens;

public interface EventListener2 {
    void onEvent(ConnectionState state);
}
