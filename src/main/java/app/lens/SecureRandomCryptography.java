package app.lens;

import com.looksery.sdk.listener.CryptographyDelegate;

import java.security.SecureRandom;

public final class SecureRandomCryptography implements CryptographyDelegate {

    public final ValueProvider<SecureRandom> secureRandomProvider;

    public SecureRandomCryptography(ValueProvider<? extends SecureRandom> secureRandomProvider) {
        Preconditions6.checkNotNullParameter(secureRandomProvider, "secureRandomProvider");
        this.secureRandomProvider = (ValueProvider<SecureRandom>) secureRandomProvider;
    }

    @Override
    public byte[] generateSecureRandomBytes(int i) {
        byte[] bytes = new byte[i];
        this.secureRandomProvider.get().nextBytes(bytes);
        return bytes;
    }
}
