package app.lens;

public interface Tag22 {
}
