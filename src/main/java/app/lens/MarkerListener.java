package app.lens;

public interface MarkerListener {
}
