package app.lens;

import com.belrorix.camerakit.internal.pw0;

import java.lang.reflect.Type;
import java.util.Objects;

public final class TypedDefault<T> {
   public final T defaultValue;
   public final Type javaType;
   public final pw0 kind;

   static {
      new TypedDefaultCompanion();
   }

   public static final TypedDefault<Boolean> ofBoolean(boolean value) {
      return new TypedDefault<>(pw0.BOOLEAN, Boolean.valueOf(value));
   }

   public static final TypedDefault<Integer> ofInt(int value) {
      return new TypedDefault<>(pw0.INTEGER, Integer.valueOf(value));
   }

   public static final TypedDefault<Long> ofLong(long value) {
      return new TypedDefault<>(pw0.LONG, Long.valueOf(value));
   }

   public static final TypedDefault<String> ofString(String defaultValue) {
      Preconditions6.checkNotNullParameter(defaultValue, "defaultValue");
      return new TypedDefault<>(pw0.STRING, defaultValue);
   }

   public static final <T extends Enum<T>> TypedDefault<String> ofEnum(T defaultValue) {
      Preconditions6.checkNotNullParameter(defaultValue, "defaultValue");
      Class declaringClass = defaultValue.getDeclaringClass();
      Preconditions6.checkNotNullExpressionValue(declaringClass, "defaultValue.declaringClass");
      return new TypedDefault<>(declaringClass, defaultValue.name());
   }

   public static final <T> TypedDefault<T> of(Type type, T defaultValue) {
      Preconditions6.checkNotNullParameter(type, "type");
      Preconditions6.checkNotNullParameter(defaultValue, "defaultValue");
      return new TypedDefault<>(type, defaultValue);
   }

   public TypedDefault(pw0 kind, T defaultValue) {
      this.kind = kind;
      this.defaultValue = defaultValue;
      this.javaType = null;
   }

   public TypedDefault(Type javaType, T defaultValue) {
      this.kind = pw0.STRING;
      this.defaultValue = defaultValue;
      this.javaType = javaType;
   }

   public final T getDefaultValue() {
      return this.defaultValue;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof TypedDefault) {
            T value = this.defaultValue;
            TypedDefault typedDefault = (TypedDefault)other;
            if (Preconditions6.areEqual(value, typedDefault.defaultValue) && this.kind == typedDefault.kind && Preconditions6.areEqual(this.javaType, typedDefault.javaType)) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   public final pw0 getKind() {
      return this.kind;
   }

   @Override
   public int hashCode() {
      return Objects.hash(this.defaultValue, this.kind, this.javaType);
   }
}
