package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class LensDetails extends GeneratedMessageLite<LensDetails, DefaultConfigBuilder2> {
   private static final LensDetails DEFAULT_INSTANCE = new LensDetails();
   private static volatile ProtoParser<LensDetails> PARSER;

   static {
      GeneratedMessageLite.registerDefaultInstance(LensDetails.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object dispatch(lw operation, Object argument, Object extra) {
      switch (operation.ordinal()) {
         case 0:
            return (byte)1;
         case 1:
            return null;
         case 2:
            return new RawMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
         case 3:
            return new LensDetails();
         case 4:
            return new DefaultConfigBuilder2();
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // Parser is created lazily with double-checked locking.
            ProtoParser parser = PARSER;
            if (parser == null) {
               synchronized(LensDetails.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new LazyParser(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
         default:
            throw new UnsupportedOperationException();
      }
   }

   public static LensDetails getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }
}
