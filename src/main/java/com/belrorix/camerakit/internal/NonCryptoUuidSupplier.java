/*
 * Shared stateless supplier that returns a fresh random UUID string on every call, taken from
 * UuidGenerator.nonCryptoRandomUuid and written in the standard 36-character form.
 */
package com.belrorix.camerakit.internal;

import java.util.UUID;

import app.lens.NullaryFunction;
import app.lens.Preconditions6;
import app.lens.UuidGenerator;

public final class NonCryptoUuidSupplier extends Lambda2 implements NullaryFunction {

  public static final NonCryptoUuidSupplier INSTANCE = new NonCryptoUuidSupplier();

  @Override
  public Object invoke() {
    UUID randomUuid = UuidGenerator.nonCryptoRandomUuid();
    String uuid = randomUuid.toString();
    Preconditions6.checkExpressionNotNull(uuid, "UUIDGenerator.nonCryptoRandomUUID().toString()");
    return uuid;
  }

  public NonCryptoUuidSupplier() {
    super(0);
  }
}
