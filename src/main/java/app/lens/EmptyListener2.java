package app.lens;

public interface EmptyListener2 {
}
