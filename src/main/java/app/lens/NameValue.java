package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class NameValue extends GeneratedMessageLite<NameValue, DefaultSettings> {
  public static final int NAME_FIELD_NUMBER = 1;
  public static final int VALUE_FIELD_NUMBER = 2;
  private static final NameValue DEFAULT_INSTANCE;
  private static volatile ProtoParser<NameValue> PARSER;

  static {
    DEFAULT_INSTANCE = new NameValue();
    GeneratedMessageLite.registerDefaultInstance(NameValue.class, DEFAULT_INSTANCE);
  }

  private int name_;
  private TypedValue2 value_;

  public static NameValue getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dynamicMethod(lw methodToInvoke, Object object, Object obj2) {
    switch (methodToInvoke.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        return new RawMessageInfo(DEFAULT_INSTANCE, "",
            new Object[]{"name_", "value_"});
      case 3:
        return new NameValue();
      case 4:
        return new DefaultSettings();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        ProtoParser protoParser = PARSER;
        if (protoParser == null) {
          synchronized (NameValue.class) {
            protoParser = PARSER;
            if (protoParser == null) {
              LazyParser parser = new LazyParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
              protoParser = parser;
            }
          }
        }
        return protoParser;
      default:
        throw new UnsupportedOperationException();
    }
  }
}
