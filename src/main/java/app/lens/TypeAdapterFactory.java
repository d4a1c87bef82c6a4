package app.lens;

public final class TypeAdapterFactory implements TypeAdapterFactory3 {
   public final TypeAdapter adapter;
   public final Class otherType;
   public final Class rawType;

   public TypeAdapterFactory(Class rawType, Class otherType, TypeAdapter adapter) {
      this.rawType = rawType;
      this.otherType = otherType;
      this.adapter = adapter;
   }

   @Override
   public <T> TypeAdapter<T> create(Gson2 gson, TypeToken<T> typeToken) {
      Class<? super T> type = typeToken.rawType;
      if (type != this.rawType) {
         Class other = this.otherType;
         if (type != other) {
            return null;
         }
      }

      return this.adapter;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Factory[type=");
      builder.append(this.rawType.getName());
      builder.append("+");
      builder.append(this.otherType.getName());
      builder.append(",adapter=");
      builder.append(this.adapter);
      builder.append("]");
      return builder.toString();
   }
}
