package app.lens;

import com.belrorix.camerakit.internal.MethodToInvoke;

public final class LensStudioEvent6 extends GeneratedMessageLite<LensStudioEvent6, LensStudioEvent6Builder> {
   public static final int LENS_STUDIO_EVENT_BASE_FIELD_NUMBER = 1;
   private SessionEvent lensStudioEventBase_;
   private static final LensStudioEvent6 DEFAULT_INSTANCE = new LensStudioEvent6();
   private static volatile ObservableSource2<LensStudioEvent6> PARSER;

   public static LensStudioEvent6 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dynamicMethod(
       MethodToInvoke method,
       Object arg0,
       Object arg1
   ) {
      switch (method.ordinal()) {
         case 0:
            return (byte)1;
         case 1:
            return null;
         case 2:
            Object[] fieldNames = new Object[]{"lensStudioEventBase_"};
            return new RawMessageInfo(
               DEFAULT_INSTANCE, "", fieldNames
            );
         case 3:
            return new LensStudioEvent6();
         case 4:
            return new LensStudioEvent6Builder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            ObservableSource2 parser = PARSER;
            if (parser == null) {
               synchronized(LensStudioEvent6.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new LazyParser<>(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
         default:
            throw new UnsupportedOperationException();
      }
   }

   static {
      GeneratedMessageLite.registerDefaultInstance(LensStudioEvent6.class, DEFAULT_INSTANCE);
   }
}
