package app.lens;

public interface SourceHolder2 {
}
