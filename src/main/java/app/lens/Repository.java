package app.lens;

public interface Repository extends ValueConsumer<LensItem> {}
