/*
 * Exposes one shared SHA-256 hash function backed by a message digest and created once at class
 * load.
 */
package app.lens;

import com.belrorix.camerakit.internal.DigestHashFunction;

public abstract class HashFunctions  {
    public static final ResultProvider SHA256;

    static {
        SHA256 = new DigestHashFunction("SHA-256", "Hashing.sha256()");
    }
}
