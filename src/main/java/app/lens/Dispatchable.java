package app.lens;

public interface Dispatchable {
}
