/*
 * Response body that carries only a content type and a length. d and c return these, while i
 * always throws IllegalStateException because no raw body is held.
 */
package app.lens;

public final class ConvertedResponseBody extends tx {


    public final ca3 contentType;

    public final long contentLength;

    public ConvertedResponseBody(ca3 contentType, long contentLength) {
        this.contentType = contentType;
        this.contentLength = contentLength;
    }

    @Override
    public ca3 d() {
        return this.contentType;
    }

    @Override
    public long c() {
        return this.contentLength;
    }

    @Override
    public qn i() {
        throw new IllegalStateException("Cannot read raw response body of a converted body.");
    }
}
