/*
 * Wraps another data source and forwards each call to it, keeping a running count of bytes read
 * and recording the URI and response headers after each open.
 */
package app.lens;

import android.net.Uri;

import com.belrorix.camerakit.internal.b1_2;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class CountingDataSource implements DataSource {
    public final DataSource upstream;
    public Map<String, List<String>> responseHeaders;
    public Uri uri;
    /**
     * Total bytes returned by read since construction; open and close never reset it, so it spans
     * every opened spec.
     */
    public long bytesRead;

    public CountingDataSource(DataSource dataSource) {
        this.upstream = b1_2.b(dataSource);
        // Empty URI and no headers until an open succeeds.
        this.uri = Uri.EMPTY;
        this.responseHeaders = Collections.emptyMap();
    }

    @Override
    public void addTransferListener(LensMarker13 listener) {
        this.upstream.addTransferListener(listener);
    }

    @Override
    public long open(DataSpec2 dataSpec2) throws IOException {
        // Set before opening so that if upstream open throws, the fields show the requested URI
        // and no stale headers.
        this.uri = dataSpec2.uri;
        this.responseHeaders = Collections.emptyMap();
        long open = this.upstream.open(dataSpec2);
        Uri uri = this.upstream.getUri();
        // The upstream must report a URI once open returns; a null fails here before the fields
        // change.
        Objects.requireNonNull(uri);
        this.uri = uri;
        this.responseHeaders = this.upstream.getResponseHeaders();
        return open;
    }

    @Override
    public int read(byte[] bArr, int i, int i2) throws IOException {
        int read = this.upstream.read(bArr, i, i2);
        // -1 marks end of input and is not counted; e.g. reads of 4096, 1000 and -1 leave
        // bytesRead at 5096.
        if (read != -1) {
            this.bytesRead += (long) read;
        }
        return read;
    }

    @Override
    public Uri getUri() {
        // Asks the upstream each time rather than returning the uri field recorded in open.
        return this.upstream.getUri();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return this.upstream.getResponseHeaders();
    }

    @Override
    public void close() throws IOException {
        this.upstream.close();
    }
}
