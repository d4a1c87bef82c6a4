package app.lens;

public interface LifecycleListener {
}
