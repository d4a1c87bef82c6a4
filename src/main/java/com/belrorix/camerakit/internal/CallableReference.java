/*
 * Holds a callable's receiver, owning class, name and signature, and caches its reflected form.
 * getReflected() calls the subclass's computeReflected() on first use and keeps the result.
 * getOwnerKClass() gives no container for a missing owner, a package reference for a top-level
 * callable, and a class lookup otherwise.
 */
package com.belrorix.camerakit.internal;

import java.io.Serializable;

import app.lens.ConfigMarker2;
import app.lens.Effect;
import app.lens.KotlinPackageReference;
import app.lens.ReflectionFactories;

public abstract class CallableReference implements Effect, Serializable {

    public final Object receiver;

    /**
     * Transient, so it is not serialized; after deserialization it is null and the next
     * getReflected() computes it again.
     */
    public transient Effect reflected;

    public final Class owner;

    public final String name;

    public final String signature;

    public final boolean isTopLevel;

    public ConfigMarker2 getOwnerKClass() {
        Class<?> owner = this.owner;
        ConfigMarker2 container;
        if (owner == null) {
            container = null;
        } else if (isTopLevel) {
            // getClass() here only dereferences the factory, throwing if it is null, before the
            // package reference is built with an empty second argument.
            ReflectionFactories.FACTORY.getClass();
            container = new KotlinPackageReference(owner, "");
        } else {
            container = ReflectionFactories.getOrCreateKotlinClass(owner);
        }
        return container;
    }

    public CallableReference(
        Object container, Class owner, String name, String signature, boolean isTopLevel) {
        this.receiver = container;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = isTopLevel;
    }


    public Effect getReflected() {
        Effect reflected = this.reflected;
        // A null result from computeReflected() is stored as well, so the computation is repeated
        // on the next call.
        if (reflected == null) {
            reflected = computeReflected();
            this.reflected = reflected;
        }
        return reflected;
    }

    public abstract Effect computeReflected();

    public String getName() {
        return name;
    }

    public String getSignature() {
        return signature;
    }
}
