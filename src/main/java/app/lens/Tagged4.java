package app.lens;

public interface Tagged4 {
}
