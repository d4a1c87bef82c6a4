package app.lens;

public abstract class ProtoExtensionRegistry {
   public static final ProtoMessageBase<?> LITE = new LiteExtensionSchema();
   public static final ProtoMessageBase<?> FULL;

   static {
      ProtoMessageBase schema = null;

      try {
         schema = (ProtoMessageBase)Class.forName("com.google.protobuf.ExtensionSchemaFull").getDeclaredConstructor().newInstance();
      } catch (Exception e) {
      }

      FULL = schema;
   }
}
