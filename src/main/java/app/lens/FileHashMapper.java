package app.lens;

import com.belrorix.camerakit.internal.Pair2;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

/**
 * Function for mapping a file to a pair of its SHA-256 digest and the file.
 */
public final class FileHashMapper<T, R> implements Function {
    public static final FileHashMapper INSTANCE = new FileHashMapper<>();

    /**
     * Returns the digest of the file together with the file.
     *
     * @param o the file whose digest is calculated
     * @return pair of the digest bytes and the file
     * @throws IOException if the file cannot be read
     */
    @Override
    public Object apply(Object o) throws IOException, NoSuchAlgorithmException {
        File file = (File) o;
        NullChecks.checkNotNullParameter(file, "");
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        NullChecks.checkNotNullExpressionValue(digest, "MessageDigest.getInstance(\"SHA-256\")");
        NullChecks.checkNotNullParameter(file, "$this$calculateHash");
        NullChecks.checkNotNullParameter(digest, "digest");
        byte[] hash = FileHashing.digest(FileHashing.collectEntries(file, digest, new ArrayList<>()), digest);
        return new Pair2<>(hash, file);
    }
}
