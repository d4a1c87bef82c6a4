package app.lens;

public interface ResultSource {
    HedgingPolicy get();
}
