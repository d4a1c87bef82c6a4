package app.lens;

import com.belrorix.camerakit.internal.MessageMethod;

/** Message with the availability flags of the Snap VP9 and AV1 decoders. */
public final class DecoderAvailability extends
    ProtoMessage<DecoderAvailability, DecoderAvailabilityBuilder> {
  public static final int IS_SNAP_AV1_DECODER_AVAILABLE_FIELD_NUMBER = 2;
  public static final int IS_SNAP_VP9_DECODER_AVAILABLE_FIELD_NUMBER = 1;
  private static volatile ProtoParser<DecoderAvailability> PARSER;
  private static final DecoderAvailability DEFAULT_INSTANCE = new DecoderAvailability();
  private boolean isSnapAv1DecoderAvailable_;
  private boolean isSnapVp9DecoderAvailable_;

  static {
    ProtoMessage.registerDefaultInstance(DecoderAvailability.class, DEFAULT_INSTANCE);
  }

  @Override
  public final Object dynamicMethod(MessageMethod method, Object arg0, Object arg1) {
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2: {
        // Field names are looked up by name.
        Object[] objects = new Object[] {
          "isSnapVp9DecoderAvailable_",
          "isSnapAv1DecoderAvailable_",
        };
        return new MessageInfoData(DEFAULT_INSTANCE, "", objects);
      }
      case 3:
        return new DecoderAvailability();
      case 4:
        return new DecoderAvailabilityBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        ProtoParser<DecoderAvailability> parser = PARSER;
        if (parser == null) {
          synchronized (DecoderAvailability.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new LazyParser<>(DEFAULT_INSTANCE);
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

  public static DecoderAvailability getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
