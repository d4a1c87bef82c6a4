package app.lens;

public interface Sized {
    int size();
}
