/*
 * Base for callable references that record arity, owner class, name, signature and receiver.
 * Equality and hashing go by this metadata, so two references to the same method with the same
 * receiver compare equal. toString falls back to plain text when no other reflected form exists.
 */
package com.belrorix.camerakit.internal;

import app.lens.CombinedSource2;
import app.lens.Effect;
import app.lens.PrioritizedFunction;
import app.lens.Preconditions6;

public abstract class ReflectiveFunctionBase extends CallableReference implements PrioritizedFunction, CombinedSource2 {
    public final int arity;
    public final int flags;

    public ReflectiveFunctionBase(int n) {
        // Builds a reference with the NoReceiver marker, no owner, name or signature, and flags 0.
        this(n, ArgMarker.NoReceiver, (Class) null, (String) null, (String) null, 0);
    }

    public ReflectiveFunctionBase(int n, Object receiver, Class owner, String name, String signature, int flags) {
        // Bit 0 of flags goes to the superclass as a boolean and the remaining bits are kept
        // shifted down; for example, flags 3 passes true and stores 1.
        super(receiver, owner, name, signature, (flags & 1) == 1);
        this.arity = n;
        this.flags = flags >> 1;
    }

    @Override
    public Effect computeReflected() {
        return this;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof ReflectiveFunctionBase) {
            ReflectiveFunctionBase reflectiveFunctionBase = (ReflectiveFunctionBase) other;
            // Equal only when owner class, name, signature, stored flags, arity and receiver all
            // match.
            return !(!Preconditions6.areEqual(getOwnerKClass(), reflectiveFunctionBase.getOwnerKClass()) || !getName().equals(reflectiveFunctionBase.getName()) || !getSignature().equals(reflectiveFunctionBase.getSignature()) || this.flags != reflectiveFunctionBase.flags || this.arity != reflectiveFunctionBase.arity || !Preconditions6.areEqual(receiver, reflectiveFunctionBase.receiver));
        } else if (other instanceof CombinedSource2) {
            // For any other CombinedSource2, the comparison is delegated to that object against
            // this reference's reflected form.
            return other.equals(getReflected());
        } else {
            return false;
        }
    }

    @Override
    public int getPriority() {
        return this.arity;
    }

    @Override
    public int hashCode() {
        // Only owner class, name and signature feed the hash, and a null owner contributes 0;
        // equal references share these fields, so they also share a hash.
        return (((getOwnerKClass() == null ? 0 : getOwnerKClass().hashCode() * 31) + getName().hashCode()) * 31) + getSignature().hashCode();
    }

    @Override
    public String toString() {
        Effect reflected = getReflected();
        // If the reflected form is a different object its text is used; otherwise the fallback
        // names a constructor or a function.
        if (reflected != this) {
            return reflected.toString();
        }
        if ("<init>".equals(getName())) {
            return "constructor (Kotlin reflection is not available)";
        }
        return "function " + getName() + " (Kotlin reflection is not available)";
    }
}
