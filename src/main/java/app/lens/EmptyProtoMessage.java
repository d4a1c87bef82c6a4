package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class EmptyProtoMessage extends k93<EmptyProtoMessage, EmptyProtoMessageBuilder> {

  private static final EmptyProtoMessage DEFAULT_INSTANCE;
  static {
    EmptyProtoMessage defaultInstance = new EmptyProtoMessage();
    DEFAULT_INSTANCE = defaultInstance;
  }

  static {
    k(EmptyProtoMessage.class, DEFAULT_INSTANCE);
  }

  @Override
  public final Object g(lw method, Object arg0, Object arg1) {
    switch (method.ordinal()) {
      case 0:
        return Byte.valueOf((byte) 1);
      case 1:
        return null;
      case 2:
        return new g90(DEFAULT_INSTANCE, "\0\0", null);
      case 3:
        return new EmptyProtoMessage();
      case 4:
        return new EmptyProtoMessageBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        y97<EmptyProtoMessage> parser = PARSER;
        if (parser == null) {
          synchronized (EmptyProtoMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new g92<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    throw new UnsupportedOperationException();
  }

  public static EmptyProtoMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile y97<EmptyProtoMessage> PARSER;
}
