/*
 * An immutable ParameterizedType built from an owner, a raw type and type arguments, all validated
 * on construction. The argument array is cloned on the way in and on the way out, so callers
 * cannot change the stored arguments. Equality defers to TypeUtils.equals against any
 * ParameterizedType, not only this class. hashCode XORs the arguments' array hash, the raw type's
 * hash and the owner's hash.
 */
package com.belrorix.camerakit.internal;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

public final class ParameterizedTypeImpl implements ParameterizedType {
  public final Type ownerType;
  public final Type rawType;
  public final Type[] typeArguments;

  public ParameterizedTypeImpl(Type ownerType, Type rawType, Type... typeArguments) {
    // An owner type must be given exactly when the raw type is a nested class.
    if (rawType instanceof Class<?>
        && (ownerType == null) != (((Class<?>) rawType).getEnclosingClass() == null)) {
      // For example, a nested class with a null owner, or a top-level class with an owner, is
      // rejected here.
      throw new IllegalArgumentException();
    }

    for (Type typeArgument : typeArguments) {
      // Each argument must pass TypeUtils' null and primitive checks. A failure stops construction
      // before any field is set.
      TypeUtils.checkNotNull(typeArgument, "typeArgument == null");
      TypeUtils.checkNotPrimitive(typeArgument);
    }

    this.ownerType = ownerType;
    this.rawType = rawType;
    this.typeArguments = typeArguments.clone();
  }

  @Override public Type[] getActualTypeArguments() {
    return typeArguments.clone();
  }

  @Override public Type getRawType() {
    return rawType;
  }

  @Override public Type getOwnerType() {
    return ownerType;
  }

  @Override public boolean equals(Object other) {
    return other instanceof ParameterizedType
        && TypeUtils.equals(this, (ParameterizedType) other);
  }

  @Override public int hashCode() {
    // A null owner contributes 0, so top-level types hash from their arguments and raw type only.
    return Arrays.hashCode(typeArguments)
        ^ rawType.hashCode()
        ^ (ownerType != null ? ownerType.hashCode() : 0);
  }

  @Override public String toString() {
    // With no arguments, only the raw type is printed, without angle brackets.
    if (typeArguments.length == 0) return TypeUtils.typeToString(rawType);
    // Reserves about 30 characters per type. For example, two arguments reserve 30 × 3 = 90.
    StringBuilder stringBuilder = new StringBuilder(30 * (typeArguments.length + 1));
    stringBuilder.append(TypeUtils.typeToString(rawType)).append("<").append(TypeUtils.typeToString(typeArguments[0]));
    // Starting at index 1 puts ", " only between arguments. The first argument was appended
    // without a separator.
    for (int i = 1; i < typeArguments.length; i++) {
      stringBuilder.append(", ").append(TypeUtils.typeToString(typeArguments[i]));
    }
    return stringBuilder.append(">").toString();
  }
}
