/*
 * Adapts the platform's asynchronous MediaCodec callback to a MediaCodecCallback delegate. Each
 * event is forwarded unchanged to the same delegate method, after its object arguments are checked
 * through Preconditions6.
 */
package app.lens;

import android.media.MediaCodec;
import android.media.MediaFormat;

public final class CodecCallback extends MediaCodec.Callback {
    public final MediaCodecCallback delegate;

    public CodecCallback(MediaCodecCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onError(MediaCodec codec, MediaCodec.CodecException e) {
        Preconditions6.checkNotNull(codec, "codec");
        Preconditions6.checkNotNull(e, "e");
        // Forwarding comes only after both checks, so the delegate sees the same codec and
        // exception the platform reported.
        delegate.onError(codec, e);
    }

    @Override
    public void onInputBufferAvailable(MediaCodec codec, int index) {
        Preconditions6.checkNotNull(codec, "codec");
        // The buffer index is a primitive, so only the codec is checked; the delegate gets the
        // codec's own index.
        delegate.onInputBufferAvailable(codec, index);
    }

    @Override
    public void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
        Preconditions6.checkNotNull(codec, "codec");
        Preconditions6.checkNotNull(info, "info");
        delegate.onOutputBufferAvailable(codec, index, info);
    }

    @Override
    public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
        Preconditions6.checkNotNull(codec, "codec");
        Preconditions6.checkNotNull(format, "format");
        delegate.onOutputFormatChanged(codec, format);
    }
}
