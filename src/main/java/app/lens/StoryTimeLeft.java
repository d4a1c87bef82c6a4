package app.lens;

public final class StoryTimeLeft extends LiteMessage<StoryTimeLeft, RequestBuilder> {
   private static volatile ProtoParser<StoryTimeLeft> PARSER;
   public static final int STORY_ID_FIELD_NUMBER = 1;
   public static final int TIME_LEFT_MILLIS_FIELD_NUMBER = 2;
   private static final StoryTimeLeft DEFAULT_INSTANCE;
   private long timeLeftMillis_;
   private String storyId_ = "";

   static {
      StoryTimeLeft instance = new StoryTimeLeft();
      DEFAULT_INSTANCE = instance;
      LiteMessage.registerDefaultInstance(StoryTimeLeft.class, instance);
   }

   @Override
   public final Object dispatch(com.belrorix.camerakit.internal.lw method, Object arg0, Object arg1) {
      switch (method.ordinal()) {
         case 0:
            return (byte) 1;
         case 1:
            return null;
         case 2: {
            Object[] fields = new Object[]{"storyId_", "timeLeftMillis_"};
            return new MessageSchemaInfo(DEFAULT_INSTANCE, "", fields);
         }
         case 3:
            return new StoryTimeLeft();
         case 4:
            return new RequestBuilder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6: {
            ProtoParser parser = PARSER;
            if (parser == null) {
               synchronized (StoryTimeLeft.class) {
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

   public static StoryTimeLeft getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }
}
