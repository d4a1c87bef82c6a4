/*
 * Unpacks a (bytes, file) pair and uploads it through the source's uploader with the label and
 * folder fixed at construction. It returns whatever upload returns.
 */
package app.lens;

import com.belrorix.camerakit.internal.Pair2;

import java.io.File;

public final class UploadMapper<T, R> implements Function {
    public final UploadSource source;
    public final String label;
    public final String folder;

    @Override
    public Object apply(Object input) {
        Pair2 pair = (Pair2) input;
        Preconditions6.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
        // pair.first must be a byte array and pair.second a File; other types throw
        // ClassCastException.
        byte[] bytes = (byte[]) pair.first;
        File file = (File) pair.second;
        // The uploader is read from the source on every call, not at construction.
        Uploader uploader = this.source.uploader;
        Preconditions6.checkNotNullExpressionValue(file, "file");
        // The uploader is cast to DefaultUploader, so any other Uploader implementation fails here
        // with ClassCastException.
        return ((DefaultUploader) uploader).upload(this.label, file, bytes, this.folder);
    }

    public UploadMapper(UploadSource source, String label, String folder) {
        this.source = source;
        this.label = label;
        this.folder = folder;
    }
}
