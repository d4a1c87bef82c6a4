package app.lens;

public interface ResultProvider {
    ByteSink2 provide();
}
