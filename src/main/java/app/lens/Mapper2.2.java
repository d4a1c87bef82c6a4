/*
 * Single-method mapping contract that may throw IOException or NoSuchAlgorithmException, so
 * callers of map must handle or declare both.
 */
package app.lens;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

public interface Mapper2 <T,R>{
    R map(T t) throws IOException, NoSuchAlgorithmException;

}
