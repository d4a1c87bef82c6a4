package app.lens;

import com.belrorix.camerakit.internal.TypeUtils;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public final class GenericArrayTypeImpl implements GenericArrayType {

  public final Type componentType;

  public GenericArrayTypeImpl(Type componentType) {
    this.componentType = componentType;
  }

  @Override
  public Type getGenericComponentType() {
    return componentType;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof GenericArrayType && TypeUtils.typesEqual(this, (GenericArrayType) o);
  }

  @Override
  public int hashCode() {
    return componentType.hashCode();
  }

  @Override
  public String toString() {
    return TypeUtils.typeToString(componentType) + "[]";
  }
}
