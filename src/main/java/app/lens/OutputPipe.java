package app.lens;

public interface OutputPipe extends ValueConsumer2<PipeSource, PipeTarget> {}
