package app.lens;

public interface ConnectionReader {
}
