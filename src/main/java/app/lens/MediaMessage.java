package app.lens;

import com.belrorix.camerakit.internal.lw;
import com.belrorix.camerakit.internal.lx;

import java.util.Collections;
import java.util.Map;

public final class MediaMessage extends k93<MediaMessage, MediaMessageBuilder> {
   public static final int CONTENT_FIELD_NUMBER = 4;
   private static final MediaMessage DEFAULT_INSTANCE = new MediaMessage();
   public static final int ID_FIELD_NUMBER = 1;
   public static final int IS_THIRD_PARTY_FIELD_NUMBER = 5;
   public static final int NAME_FIELD_NUMBER = 2;
   private static volatile ProtoParser<MediaMessage> PARSER;
   public static final int VENDOR_DATA_FIELD_NUMBER = 3;
   private LensMetadata content_;
   private String id_;
   private boolean isThirdParty_;
   private String name_;
   private lx<String, String> vendorData_;

   static {
      k93.k(MediaMessage.class, DEFAULT_INSTANCE);
   }

   public MediaMessage() {
      this.vendorData_ = lx.b();
      this.id_ = "";
      this.name_ = "";
   }

   public static MediaMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static MediaMessage newDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public LensMetadata getContent() {
      LensMetadata content = this.content_;
      if (content == null) {
         content = LensMetadata.defaultInstance();
      }

      return content;
   }

   public String getId() {
      return this.id_;
   }

   public boolean isThirdParty() {
      return this.isThirdParty_;
   }

   public String getName() {
      return this.name_;
   }

   @Override
   public final Object g(lw method, Object argument, Object extra) {
      switch(method.ordinal()) {
      case 0:
         return (byte)1;
      case 1:
         return null;
      case 2:
         Object[] fieldNames = new Object[]{"", "name_", "vendorData_", DefaultStringPairs.DEFAULT_PAIR, "content_", "isThirdParty_"};
         MediaMessage defaultInstance = DEFAULT_INSTANCE;
         return new g90(defaultInstance, "", fieldNames);
      case 3:
         return new MediaMessage();
      case 4:
         return new MediaMessageBuilder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         ProtoParser parser = PARSER;
         if (parser == null) {
            synchronized(MediaMessage.class) {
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

   public Map<String, String> getVendorDataMap() {
      return Collections.unmodifiableMap(this.vendorData_);
   }
}
