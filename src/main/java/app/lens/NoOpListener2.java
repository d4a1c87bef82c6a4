package app.lens;

public interface NoOpListener2 {
    NoOpListener2 NONE = new NoOpListenerImpl();
}
