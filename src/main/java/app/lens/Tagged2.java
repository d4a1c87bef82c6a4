package app.lens;

public interface Tagged2 {
}
