package app.lens;

import android.media.MediaFormat;

import com.belrorix.camerakit.internal.MediaCodecType;
import com.belrorix.camerakit.internal.MediaType2;

public final class EncoderConfiguration {
    public final CodecInfo codecInfo;
    public boolean hasCustomCodec;
    public long lastTimestamp;
    public final MediaCodecType mimeType;
    public MediaFormat mediaFormat;

    @Override
    public String toString() {
        return "EncoderConfiguration{mimeType=" + this.mimeType.getValue() + ", mediaFormat=" + this.mediaFormat + ", codecInfo=" + resolveCodecInfo() + "}";
    }

    public EncoderConfiguration(MediaCodecType mime, MediaFormat format, CodecInfo codecInfo) {
        Preconditions6.i(mime, "mime");
        Preconditions6.i(format, "format");
        this.mimeType = mime;
        this.mediaFormat = format;
        this.codecInfo = codecInfo;
        this.lastTimestamp = -1;
        setHasCustomCodec(codecInfo != null ? codecInfo.isDefaultCodec() : false);
    }

    public final CodecInfo resolveCodecInfo() {
        if (this.hasCustomCodec) {
            return CodecInfo.forType(this.mimeType.isVideo() ? MediaType2.VIDEO : MediaType2.AUDIO);
        }
        return this.codecInfo;
    }

    public final void setHasCustomCodec(boolean hasCustomCodec) {
        if (this.hasCustomCodec != hasCustomCodec) {
            this.hasCustomCodec = hasCustomCodec;
        }
    }
}
