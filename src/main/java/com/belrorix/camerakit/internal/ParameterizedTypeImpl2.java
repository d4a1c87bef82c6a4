/*
 * ParameterizedType implementation that canonicalizes its owner, raw type and arguments through
 * TypeUtils on construction. The argument array is cloned both on the way in and on the way out,
 * so later changes to the caller's array or to a returned array do not reach typeArguments.
 * Equality defers to TypeUtils.equal against any ParameterizedType.
 */
package com.belrorix.camerakit.internal;

import java.io.Serializable;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

import app.lens.Preconditions4;

public final class ParameterizedTypeImpl2 implements ParameterizedType, Serializable {
    public final Type ownerType;
    public final Type rawType;
    public final Type[] typeArguments;

    public ParameterizedTypeImpl2(Type type, Type type2, Type... typeArr) {
        boolean z;
        if (type2 instanceof Class) {
            Class cls = (Class) type2;
            // A raw Class that is a non-static member class needs an owner. With a null owner such
            // an inner class fails checkArgument, while a top-level or static nested class passes.
            if (type != null || Modifier.isStatic(cls.getModifiers()) || cls.getEnclosingClass() == null) {
                z = true;
            } else {
                z = false;
            }
            Preconditions4.checkArgument(z);
        }
        this.ownerType = type == null ? null : TypeUtils.canonicalize(type);
        this.rawType = TypeUtils.canonicalize(type2);
        this.typeArguments = (Type[]) typeArr.clone();
        int length = this.typeArguments.length;
        for (int i = 0; i < length; i++) {
            // Each argument must be non-null and not primitive before it is canonicalized in
            // place.
            Preconditions4.checkNotNull(this.typeArguments[i]);
            TypeUtils.checkNotPrimitive(this.typeArguments[i]);
            Type[] typeArr2 = this.typeArguments;
            typeArr2[i] = TypeUtils.canonicalize(typeArr2[i]);
        }
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof ParameterizedType) && TypeUtils.equal(this, (ParameterizedType) obj);
    }

    @Override
    public Type[] getActualTypeArguments() {
        return (Type[]) this.typeArguments.clone();
    }

    @Override
    public Type getOwnerType() {
        return this.ownerType;
    }

    @Override
    public Type getRawType() {
        return this.rawType;
    }

    @Override
    public int hashCode() {
        // Combines the argument, raw and owner hashes with XOR, counting a null owner as 0.
        int hashCode = Arrays.hashCode(this.typeArguments) ^ this.rawType.hashCode();
        Type type = this.ownerType;
        return hashCode ^ (type != null ? type.hashCode() : 0);
    }

    @Override
    public String toString() {
        int length = this.typeArguments.length;
        if (length == 0) {
            return TypeUtils.typeToString(this.rawType);
        }
        // Reserves about 30 characters for the raw type and for each argument, so 2 arguments
        // reserve 90. The result reads Raw<A, B>.
        StringBuilder sb = new StringBuilder((length + 1) * 30);
        sb.append(TypeUtils.typeToString(this.rawType));
        sb.append("<");
        sb.append(TypeUtils.typeToString(this.typeArguments[0]));
        for (int i = 1; i < length; i++) {
            sb.append(", ");
            sb.append(TypeUtils.typeToString(this.typeArguments[i]));
        }
        sb.append(">");
        return sb.toString();
    }
}
