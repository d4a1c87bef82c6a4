package app.lens;

public interface Hook {
}
