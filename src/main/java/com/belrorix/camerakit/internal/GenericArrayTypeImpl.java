/*
 * Represents an array type such as T[] whose component type is canonicalized once, at
 * construction; equals, hashCode and toString all derive from that component.
 */
package com.belrorix.camerakit.internal;

import java.io.Serializable;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public final class GenericArrayTypeImpl implements GenericArrayType, Serializable {
    public final Type componentType;

    public GenericArrayTypeImpl(Type type) {
        this.componentType = Types.canonicalize(type);
    }

    @Override
    public boolean equals(Object obj) {
        // Any GenericArrayType implementation can compare equal, not only this class; the
        // comparison itself is left to Types.equalsGenericArray.
        return (obj instanceof GenericArrayType) && Types.equalsGenericArray(this, (GenericArrayType) obj);
    }

    @Override
    public Type getGenericComponentType() {
        return this.componentType;
    }

    @Override
    public int hashCode() {
        return this.componentType.hashCode();
    }

    @Override
    public String toString() {
        return Types.typeToString(this.componentType) + "[]";
    }
}
