/*
 * Configures a codec adapter as an encoder using the stored media format. It turns a configure
 * failure into a MediaCodecException that carries the codec name and a formatted description of
 * the attempt.
 */
package app.lens;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Build;
import android.view.Surface;

import com.belrorix.camerakit.internal.CodecErrorType;
import com.belrorix.camerakit.internal.CodecKind;
import com.belrorix.camerakit.internal.MediaCodecException;

import java.util.Locale;

public class MediaCodecConfigurator {

    public final MediaFormat mediaFormat;

    /**
     * Only the format is kept. The surface, crypto and int arguments are not stored, and configure
     * always receives a null surface, null crypto and flag 1.
     */
    public MediaCodecConfigurator(MediaFormat mediaFormat, Surface surface, MediaCrypto mediaCrypto, int i) {
        this.mediaFormat = mediaFormat;
    }

    public void configureCodec(MediaCodecAdapter codecAdapter) {
        try {
            try {
                codecAdapter.getName();
                // Flag 1 is MediaCodec.CONFIGURE_FLAG_ENCODE, which matches the ENCODER kind
                // reported on failure.
                codecAdapter.configure(this.mediaFormat, (Surface) null, (MediaCrypto) null, 1);
            } catch (IllegalStateException e) {
                // CodecException exists from API 21 and getErrorCode from API 23, hence the
                // version checks. The values read here are not kept.
                if (Build.VERSION.SDK_INT >= 21 && (e instanceof MediaCodec.CodecException)) {
                    MediaCodec.CodecException codecException = (MediaCodec.CodecException) e;
                    if (Build.VERSION.SDK_INT >= 23) {
                        codecException.getErrorCode();
                    }
                    codecException.getDiagnosticInfo();
                    codecException.isRecoverable();
                    codecException.isTransient();
                }
                // Locale.US keeps the number formatting the same on every device locale. The
                // message repeats the null surface, null crypto and flag 1 actually passed.
                String format = String.format(Locale.US, "Failed to configure codec: %s format:%s, surface:%s, crypto:%s, flags:%d, codecName:{%s}", e, this.mediaFormat, (Surface) null, (MediaCrypto) null, 1, codecAdapter.getName());
                // Every configure failure is reported as an encoder error of type UNKNOWN, with
                // the IllegalStateException as its cause.
                throw new MediaCodecException(CodecKind.ENCODER, format, e, codecAdapter.getName(), null, CodecErrorType.UNKNOWN);
            }
        } catch (Throwable thrown) {
            // Any throwable, including the MediaCodecException just built, is rethrown unchanged
            // through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Under erasure the cast is unchecked, so the original throwable escapes with its real
        // type. The RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
