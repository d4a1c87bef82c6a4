package app.lens;

public interface SampleSource {
}
