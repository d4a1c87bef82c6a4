package app.lens;

import com.belrorix.camerakit.internal.MethodToInvoke;

public final class LensStudioCategoryEvent extends GeneratedMessageLite<LensStudioCategoryEvent, LensCoreBuilder> {
   public static final int ASSET_LIBRARY_SESSION_ID_FIELD_NUMBER = 2;
   public static final int CATEGORY_ID_FIELD_NUMBER = 3;
   public static final int CATEGORY_NAME_FIELD_NUMBER = 4;
   public static final int LENS_STUDIO_EVENT_BASE_FIELD_NUMBER = 1;
   private static volatile ProtoParser<LensStudioCategoryEvent> PARSER;
   private static final LensStudioCategoryEvent DEFAULT_INSTANCE;
   private String assetLibrarySessionId_;
   private String categoryId_;
   private String categoryName_;
   private SessionEvent lensStudioEventBase_;

   static {
      LensStudioCategoryEvent defaultInstance = new LensStudioCategoryEvent();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(LensStudioCategoryEvent.class, defaultInstance);
   }

   public LensStudioCategoryEvent() {
      String empty = "";
      this.assetLibrarySessionId_ = empty;
      this.categoryId_ = empty;
      this.categoryName_ = empty;
   }

   @Override
   public final Object dispatchMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch(method.ordinal()) {
         case 0:
            return (byte) 1;
         case 1:
            return null;
         case 2: {
            Object[] fields = new Object[]{"lensStudioEventBase_", "assetLibrarySessionId_", "categoryId_", "categoryName_"};
            LensStudioCategoryEvent defaultInstance = DEFAULT_INSTANCE;
            return new RawMessageInfo(defaultInstance, "", fields);
         }
         case 3:
            return new LensStudioCategoryEvent();
         case 4:
            return new LensCoreBuilder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6: {
            ProtoParser parser = PARSER;
            if (parser == null) {
               synchronized (LensStudioCategoryEvent.class) {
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

   public static LensStudioCategoryEvent getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }
}
