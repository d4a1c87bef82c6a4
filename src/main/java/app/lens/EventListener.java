package app.lens;

public interface EventListener {
}
