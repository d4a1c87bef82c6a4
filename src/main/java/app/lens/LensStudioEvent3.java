package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class LensStudioEvent3 extends k93<LensStudioEvent3, SessionMessageBuilder> {
   private static final LensStudioEvent3 DEFAULT_INSTANCE = new LensStudioEvent3();
   private static volatile ProtoParser<LensStudioEvent3> PARSER;
   public static final int LENS_STUDIO_EVENT_BASE_FIELD_NUMBER = 1;
   private SessionEvent lensStudioEventBase_;

   static {
      k93.k(LensStudioEvent3.class, DEFAULT_INSTANCE);
   }

   public static LensStudioEvent3 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object g(lw method, Object arg, Object extra) {
      switch(method.ordinal()) {
      case 0:
         return (byte)1;
      case 1:
         return null;
      case 2: {
         Object[] fieldNames = new Object[]{"lensStudioEventBase_"};
         LensStudioEvent3 defaultInstance = DEFAULT_INSTANCE;
         return new g90(defaultInstance, "", fieldNames);
      }
      case 3:
         return new LensStudioEvent3();
      case 4:
         return new SessionMessageBuilder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6: {
         ProtoParser parser = PARSER;
         if (parser == null) {
            synchronized(LensStudioEvent3.class) {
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
}
