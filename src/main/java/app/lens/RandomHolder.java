package app.lens;

import java.security.SecureRandom;

public abstract class RandomHolder {
    public static SecureRandom getSecureRandom() {
        return SecureRandomHolder.RANDOM;
    }
}
