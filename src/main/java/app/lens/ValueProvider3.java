package app.lens;

public interface ValueProvider3 {

    ProvidedValue get();
}
