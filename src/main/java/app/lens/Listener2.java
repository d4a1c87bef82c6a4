package app.lens;

public interface Listener2 {
}
