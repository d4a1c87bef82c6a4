package app.lens;

import com.belrorix.camerakit.internal.AlternateNames;
import com.belrorix.camerakit.internal.SerializerBinding;
import com.belrorix.camerakit.internal.TypeResolver;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ReflectiveTypeAdapterFactory implements TypeAdapterFactory3 {
    public final JsonAdapterFactory annotationHandler;
    public final InstanceCreatorRegistry constructorConstructor;
    public final ReflectiveFilter excluder;
    public final FieldNameResolver fieldNamingStrategy;

    public ReflectiveTypeAdapterFactory(InstanceCreatorRegistry constructorConstructor, FieldNameResolver fieldNamingStrategy, ReflectiveFilter excluder, JsonAdapterFactory annotationHandler) {
        this.constructorConstructor = constructorConstructor;
        this.fieldNamingStrategy = fieldNamingStrategy;
        this.excluder = excluder;
        this.annotationHandler = annotationHandler;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson2 gson2, TypeToken<T> typeToken) {
        TypeToken<?> fw2 = typeToken;
        Class<Object> objectClass = Object.class;
        Class type = typeToken.rawType;

        if (!objectClass.isAssignableFrom(type)) {
            return null;
        }
        LensSupplier<T> constructor = constructorConstructor.createAdapter(typeToken);
        Map<String, ConfigFlags> linkedHashMap = new LinkedHashMap<>();
        if (!type.isInterface()) {
            Type originalType = typeToken.type;

            for (; type != Object.class; type = fw2.rawType) {
                for (Field field : type.getDeclaredFields()) {
                    boolean serialize = excludeField(field, true);
                    boolean deserialize = excludeField(field, false);

                    if (serialize || deserialize) {
                        field.setAccessible(true);
                        Type fieldType = TypeResolver.resolve(fw2.type, type, field.getGenericType());
                        AlternateNames alternateNames = field.getAnnotation(AlternateNames.class);
                        List<String> fieldNames;
                        if (alternateNames == null) {
                            fieldNames = Collections.singletonList(this.fieldNamingStrategy.resolveName(field));
                        } else {
                            String serializedName = alternateNames.value();
                            String[] alternates = alternateNames.alternate();
                            if (alternates.length == 0) {
                                fieldNames = Collections.singletonList(serializedName);
                            } else {
                                List<String> names = new ArrayList<>(alternates.length + 1);
                                names.add(serializedName);
                                for (String alternate : alternates) {
                                    names.add(alternate);
                                }
                                fieldNames = names;
                            }
                        }

                        ConfigFlags configFlags = null;
                        for (int i = 0, size = fieldNames.size(); i < size; ++i) {
                            String name = fieldNames.get(i);
                            if (i != 0) {
                                serialize = false;
                            }

                            TypeToken<?> fieldTypeToken = new TypeToken<>(fieldType);
                            Class rawFieldType = fieldTypeToken.rawType;
                            boolean isPrimitive = PrimitiveWrapperMap.PRIMITIVE_TO_WRAPPER.containsKey(rawFieldType);
                            SerializerBinding binding = field.getAnnotation(SerializerBinding.class);
                            TypeAdapter<?> typeAdapter;
                            if (binding != null) {
                                typeAdapter = annotationHandler.getTypeAdapter(this.constructorConstructor, gson2, fieldTypeToken, binding);
                            } else {
                                typeAdapter = null;
                            }
                            boolean jsonAdapterPresent = typeAdapter != null;
                            if (typeAdapter == null) {
                                typeAdapter = gson2.getAdapter(fieldTypeToken);
                            }
                            // Keeps the first duplicate so it can be reported below
                            ConfigFlags previous = configFlags;
                            configFlags = linkedHashMap.put(name, new ReflectiveFieldBinding(this, name, serialize, deserialize, field, jsonAdapterPresent, typeAdapter, gson2, fieldTypeToken, isPrimitive));
                            if (previous != null) {
                                configFlags = previous;
                            }
                        }
                        if (configFlags != null) {
                            String type3 = originalType + " declares multiple JSON fields named " + configFlags.name;
                            throw new IllegalArgumentException(type3);
                        }
                    }
                }

                Type superType = TypeResolver.resolve(fw2.type, type, type.getGenericSuperclass());
                fw2 = new TypeToken<>(superType);
            }
        }
        return new ReflectiveTypeAdapter<>(constructor, linkedHashMap);
    }


    public boolean excludeField(Field field, boolean z) {
        if (excluder.excludes(field.getType(), z)) {
            return false;
        }
        if ((field.getModifiers() & 136) != 0 || field.isSynthetic() || excluder.isAnonymousOrLocal(field.getType())) {
            return false;
        }
        List<TypeMatcher> list = z ? excluder.serializeFields : excluder.deserializeFields;
        if (list.isEmpty()) {
            return true;
        }
        ReflectFieldHolder reflectFieldHolder = new ReflectFieldHolder(field);
        Iterator<TypeMatcher> it = list.iterator();
        while (it.hasNext()) {
            if (it.next().matches(reflectFieldHolder)) {
                return false;
            }
        }
        return true;
    }
}
