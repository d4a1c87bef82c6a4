package app.lens;

import com.belrorix.camerakit.internal.lw;

public final class StoryEntity extends k93<StoryEntity, DefaultLensConfig> {
   public static final int ENTITY_NAME_FIELD_NUMBER = 2;
   public static final int ENTITY_TYPE_FIELD_NUMBER = 3;
   private static final StoryEntity DEFAULT_INSTANCE;
   private static volatile ProtoParser<StoryEntity> PARSER;
   public static final int STORY_ID_FIELD_NUMBER = 1;
   private String entityName_ = "";
   private String entityType_ = "";
   private String storyId_ = "";

   static {
      StoryEntity defaultInstance = new StoryEntity();
      DEFAULT_INSTANCE = defaultInstance;
      k93.k(StoryEntity.class, defaultInstance);
   }

   public static StoryEntity getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object g(lw method, Object argument, Object extra) {
      switch(method.ordinal()) {
      case 0:
         return (byte)1;
      case 1:
         return null;
      case 2:
         Object[] fieldNames = new Object[]{"storyId_", "entityName_", "entityType_"};
         StoryEntity defaultInstance = DEFAULT_INSTANCE;
         return new g90(defaultInstance, "", fieldNames);
      case 3:
         return new StoryEntity();
      case 4:
         return new DefaultLensConfig();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         ProtoParser parser = PARSER;
         if (parser == null) {
            synchronized(StoryEntity.class) {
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
}
