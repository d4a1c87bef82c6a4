/*
 * Stateless singleton producer; each produce call builds a fresh SecureRandomCryptography backed
 * by the shared SecureRandomProvider.
 */
package com.belrorix.camerakit.internal;

import app.lens.Producer;
import app.lens.SecureRandomCryptography;

public final class LensSessionProvider2 extends LambdaBase implements Producer {
    public static final LensSessionProvider2 INSTANCE = new LensSessionProvider2();

    @Override
    public Object produce() {
        return new SecureRandomCryptography(SecureRandomProvider.INSTANCE);
    }

    public LensSessionProvider2() {
        super(0);
    }
}
