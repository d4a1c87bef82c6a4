/*
 * Abstract base for function references that passes arity, owner class, member name, signature and
 * flags to ReflectiveFunctionBase.
 */
package com.belrorix.camerakit.internal;

public abstract class AdaptedFunctionReference2 extends ReflectiveFunctionBase {
  /**
   * Unbound form: EmptySerializable.INSTANCE fills the receiver slot.
   */
  public AdaptedFunctionReference2(int arity, Class owner, String name, String signature, int flags) {
    super(arity, EmptySerializable.INSTANCE, owner, name, signature, flags);
  }

  public AdaptedFunctionReference2(int arity, Object receiver, Class owner, String name, String signature, int flags) {
    super(arity, receiver, owner, name, signature, flags);
  }
}
