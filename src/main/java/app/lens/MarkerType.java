package app.lens;

public interface MarkerType {
}
