package app.lens;

public final class StoryRequest extends LiteMessage<StoryRequest, StoryRequestBuilder> {
   private static volatile ProtoParser<StoryRequest> PARSER;
   public static final int STORY_ID_FIELD_NUMBER = 1;
   private static final StoryRequest DEFAULT_INSTANCE;
   private String storyId_ = "";

   static {
      StoryRequest instance = new StoryRequest();
      DEFAULT_INSTANCE = instance;
      LiteMessage.registerDefaultInstance(StoryRequest.class, instance);
   }

   @Override
   public final Object dispatch(com.belrorix.camerakit.internal.lw method, Object arg0, Object arg1) {
      switch (method.ordinal()) {
         case 0:
            return (byte) 1;
         case 1:
            return null;
         case 2: {
            Object[] fields = new Object[]{"storyId_"};
            return new MessageSchemaInfo(DEFAULT_INSTANCE, "", fields);
         }
         case 3:
            return new StoryRequest();
         case 4:
            return new StoryRequestBuilder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6: {
            ProtoParser parser = PARSER;
            if (parser == null) {
               synchronized (StoryRequest.class) {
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

   public static StoryRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }
}
