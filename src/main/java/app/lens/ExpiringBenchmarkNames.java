package app.lens;

/**
 * Message holding benchmark names and an expiration timestamp.
 */
public final class ExpiringBenchmarkNames extends
    LiteMessage<ExpiringBenchmarkNames, ExpiringBenchmarkNamesBuilder> {

  public static final int BENCHMARK_NAMES_FIELD_NUMBER = 1;
  public static final int EXPIRATION_TIMESTAMP_FIELD_NUMBER = 2;
  private static volatile ProtoParser<ExpiringBenchmarkNames> PARSER;
  private static final Converter<Integer, Object> benchmarkNames_converter_ = new IntegerListener();
  private static final ExpiringBenchmarkNames DEFAULT_INSTANCE = new ExpiringBenchmarkNames();
  private int benchmarkNamesMemoizedSerializedSize;
  private Timestamp expirationTimestamp_;
  private IntegerConsumer2 benchmarkNames_ = LiteMessage.emptyIntList();

  static {
    LiteMessage.registerDefaultInstance(ExpiringBenchmarkNames.class, DEFAULT_INSTANCE);
  }

  @Override
  public final Object dynamicMethod(
      com.belrorix.camerakit.internal.lw method,
      Object arg0, Object arg1) {
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2: {
        Object[] objects = new Object[] {
          "benchmarkNames_",
          "expirationTimestamp_",
        };
        ExpiringBenchmarkNames defaultInstance = DEFAULT_INSTANCE;
        return new MessageSchemaInfo(defaultInstance, "", objects);
      }
      case 3:
        return new ExpiringBenchmarkNames();
      case 4:
        return new ExpiringBenchmarkNamesBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        ProtoParser<ExpiringBenchmarkNames> parser = PARSER;
        if (parser == null) {
          synchronized (ExpiringBenchmarkNames.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static ExpiringBenchmarkNames getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
