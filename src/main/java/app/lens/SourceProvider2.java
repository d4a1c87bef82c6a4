package app.lens;

public interface SourceProvider2 extends ValueConsumer2<AbstractSessionRequest> {
}
