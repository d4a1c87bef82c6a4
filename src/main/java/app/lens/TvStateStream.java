package app.lens;

public interface TvStateStream extends ValueConsumer2<SealedBase> {
}
