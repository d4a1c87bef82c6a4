package app.lens;

public interface LensSignal {
}
