/*
 * Reads a local file as a byte source. open resolves the uri to a read-only RandomAccessFile,
 * seeks to the spec's absolute position and records how many bytes may still be read. read serves
 * chunks capped by that count and reports each transfer. close releases the file and reports the
 * end only when open had succeeded. The base-class callbacks come in the order initializing,
 * started, transferred per read, ended, and every I/O failure is rethrown wrapped in yh_2.
 */
package app.lens;

import android.net.Uri;
import android.text.TextUtils;

import com.belrorix.camerakit.internal.b_2;
import com.belrorix.camerakit.internal.yh_2;

import java.io.EOFException;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Objects;

public final class FileDataSource2 extends BaseDataSource {
    /**
     * Bytes left before read returns -1. open sets it and each positive read reduces it.
     */
    public long bytesRemaining;
    public RandomAccessFile file;
    /**
     * True only between a successful open and close, so a failed open never reports transferEnded.
     */
    public boolean opened;
    public Uri uri;

    public FileDataSource2() {
        super(false);
    }

    @Override
    public final int read(byte[] buffer, int offset, int readLength) throws yh_2 {
        // A zero-length request returns 0 even at end of data, before the remaining count is
        // checked.
        if (readLength == 0) {
            return 0;
        }
        long remaining = this.bytesRemaining;
        if (remaining == 0) {
            return -1;
        }
        try {
            RandomAccessFile randomAccessFile = this.file;
            int ignored = b_2.a;
            // Never asks for more than remains, so a spec with a fixed length stops early, e.g.
            // 100 remaining and 4096 requested reads at most 100.
            int min = (int) Math.min(remaining, (long) readLength);
            int read = randomAccessFile.read(buffer, offset, min);
            // RandomAccessFile.read returns -1 at end of file, so only positive counts change the
            // remaining total and the reported transfer.
            if (read > 0) {
                this.bytesRemaining -= (long) read;
                bytesTransferred(read);
            }
            return read;
        } catch (IOException e) {
            throw new yh_2(e);
        }
    }

    @Override
    public final long open(DataSpec2 dataSpec) throws yh_2 {
        try {
            this.uri = dataSpec.uri;
            transferInitializing(dataSpec);
            RandomAccessFile openFile = openFile(dataSpec.uri);
            this.file = openFile;
            openFile.seek(dataSpec.absolutePosition);
            long length = dataSpec.length;
            // A length of -1 means read to the end of the file, e.g. a 1000-byte file opened at
            // 300 leaves 700.
            if (length == -1) {
                length = this.file.length() - dataSpec.absolutePosition;
            }
            this.bytesRemaining = length;
            // A position past the end makes the count negative. The EOFException is wrapped, and
            // opened stays false.
            if (length < 0) {
                throw new EOFException();
            }
        } catch (IOException e) {
            throw new yh_2(e);
        }
        this.opened = true;
        transferStarted(dataSpec);
        return this.bytesRemaining;
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final void close() throws yh_2 {
        this.uri = null;
        try {
            RandomAccessFile randomAccessFile = this.file;
            if (randomAccessFile != null) {
                randomAccessFile.close();
            }
        } catch (IOException e) {
            throw new yh_2(e);
        } finally {
            this.file = null;
            // Ending only when opened pairs transferEnded with transferStarted. The file reference
            // is cleared even when closing it threw.
            if (this.opened) {
                this.opened = false;
                transferEnded();
            }
        }
    }

    public static RandomAccessFile openFile(Uri uri) throws yh_2 {
        try {
            return new RandomAccessFile(Objects.requireNonNull(uri.getPath()), "r");
        } catch (FileNotFoundException e) {
            // A query or fragment means part of the parsed string is not in getPath. In that case
            // the error names the path, query and fragment; otherwise the missing file is reported
            // as is.
            if (TextUtils.isEmpty(uri.getQuery()) && TextUtils.isEmpty(uri.getFragment())) {
                throw new yh_2(e);
            }
            throw new yh_2(String.format("uri has query and/or fragment, which are not supported. Did you call Uri.parse() on a string containing '?' or '#'? Use Uri.fromFile(new File(path)) to avoid this. path=%s,query=%s,fragment=%s", uri.getPath(), uri.getQuery(), uri.getFragment()), e);
        }
    }
}
