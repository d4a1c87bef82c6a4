/*
 * Immutable WildcardType holding exactly one upper bound and at most one lower bound, both stored
 * in canonical form. A lower bound forces the upper bound to Object, as in "? super Integer",
 * which stores lower Integer and upper Object.
 */
package com.belrorix.camerakit.internal;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

import app.lens.Preconditions4;

public final class WildcardTypeImpl implements WildcardType, Serializable {

  public final Type upperBound;
  public final Type lowerBound;

  public WildcardTypeImpl(Type[] upperBounds, Type[] lowerBounds) {
    // Other bound counts fail the argument checks: more than one lower bound, or any number of
    // upper bounds other than one.
    Preconditions4.checkArgument(lowerBounds.length <= 1);
    Preconditions4.checkArgument(upperBounds.length == 1);
    Type bound;
    if (lowerBounds.length == 1) {
      Preconditions4.checkNotNull(lowerBounds[0]);
      TypeUtils.checkNotPrimitive(lowerBounds[0]);
      // When a lower bound is given, the supplied upper bound must be Object itself.
      Preconditions4.checkArgument(upperBounds[0] == Object.class);
      bound = lowerBounds[0];
      this.lowerBound = TypeUtils.canonicalize(bound);
      this.upperBound = Object.class;
    } else {
      bound = upperBounds[0];
      Preconditions4.checkNotNull(bound);
      TypeUtils.checkNotPrimitive(bound);
      this.lowerBound = null;
      this.upperBound = TypeUtils.canonicalize(bound);
    }
  }

  @Override
  public boolean equals(Object other) {
    // Delegates to TypeUtils, so this can equal any WildcardType implementation, not only this
    // class.
    return other instanceof WildcardType && TypeUtils.wildcardEquals(this, (WildcardType) other);
  }

  @Override
  public Type[] getLowerBounds() {
    Type type = this.lowerBound;
    // A fresh array is returned on each call, so callers cannot change the stored bound through
    // it.
    return type != null ? new Type[] {type} : TypeUtils.EMPTY_TYPE_ARRAY;
  }

  @Override
  public Type[] getUpperBounds() {
    Type type = this.upperBound;
    return new Type[] {type};
  }

  @Override
  public int hashCode() {
    Type type = this.lowerBound;
    // Because + binds tighter than ^, this is (31 + lower hash, or 1 without a lower bound) XOR
    // (upper hash + 31).
    return (type != null ? 31 + type.hashCode() : 1) ^ upperBound.hashCode() + 31;
  }

  @Override
  public String toString() {
    StringBuilder sb;
    if (this.lowerBound != null) {
      sb = new StringBuilder();
      sb.append("? super ");
      sb.append(TypeUtils.typeToString(this.lowerBound));
      return sb.toString();
    } else if (this.upperBound == Object.class) {
      return "?";
    } else {
      sb = new StringBuilder();
      sb.append("? extends ");
      sb.append(TypeUtils.typeToString(this.upperBound));
      return sb.toString();
    }
  }
}
