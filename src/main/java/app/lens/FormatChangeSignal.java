/*
 * Signal that carries a new MediaFormat, which must be non-null at construction; toString labels
 * it as a format-change signal.
 */
package app.lens;

import android.media.MediaFormat;

public final class FormatChangeSignal<T> extends BaseBinding<T> {
    public final MediaFormat format;

    public FormatChangeSignal(MediaFormat mediaFormat) {
        super(null);
        Preconditions6.requireParameter(mediaFormat, "newFormat");
        this.format = mediaFormat;
    }

    @Override
    public String toString() {
        return "AsyncSignal(FormatChange): " + this.format;
    }
}
