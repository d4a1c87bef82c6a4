package app.lens;

import com.belrorix.camerakit.internal.TypeUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.Properties;

public final class MapTypeAdapterFactory implements TypeAdapterFactory3 {
   public final InstanceCreatorRegistry constructorConstructor;
   public final boolean complexMapKeySerialization;

   public MapTypeAdapterFactory(InstanceCreatorRegistry constructorConstructor, boolean complexMapKeySerialization) {
      super();
      this.constructorConstructor = constructorConstructor;
      this.complexMapKeySerialization = complexMapKeySerialization;
   }

   @Override
   public <T> TypeAdapter<T> create(Gson2 gson, TypeToken<T> typeToken) {
      Type type = typeToken.type;
      if(Map.class.isAssignableFrom(typeToken.rawType)) {
         Class rawType = TypeUtils.getRawType(type);
         Type[] keyAndValueTypes;
         if(type == Properties.class) {
            keyAndValueTypes = new Type[]{String.class, String.class};
         } else {
            Preconditions4.checkArgument(Map.class.isAssignableFrom(rawType));
            Type mapType = TypeUtils.resolve(type, rawType, TypeUtils.getGenericSupertype(type, rawType, Map.class));
            if(mapType instanceof ParameterizedType) {
               keyAndValueTypes = ((ParameterizedType)mapType).getActualTypeArguments();
            } else {
               keyAndValueTypes = new Type[]{Object.class, Object.class};
            }
         }

         Type keyType = keyAndValueTypes[0];
         TypeAdapter keyAdapter;
         if(keyType != Boolean.TYPE && keyType != Boolean.class) {
            TypeToken keyToken = new TypeToken(keyAndValueTypes[0]);
            keyAdapter = gson.getAdapter(keyToken);
         } else {
            keyAdapter = TypeAdapters.d;
         }

         TypeAdapter valueAdapter = gson.getAdapter(new TypeToken<Object>(keyAndValueTypes[1]));
         LensSupplier constructor = this.constructorConstructor.createAdapter(typeToken);
         return new MapTypeAdapter(this, gson, keyAndValueTypes[0], keyAdapter, keyAndValueTypes[1], valueAdapter, constructor);
      } else {
         return null;
      }
   }
}
