package app.lens;

public final class ExpiringBenchmarkNamesBuilder
    extends AbstractMessageBuilder2<ExpiringBenchmarkNames, ExpiringBenchmarkNamesBuilder> {
  public ExpiringBenchmarkNamesBuilder() {
    super(ExpiringBenchmarkNames.getDefaultInstance());
  }
}
