package app.lens;

public interface ExtractorOutput {
}
