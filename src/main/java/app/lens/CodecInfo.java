package app.lens;

import android.text.TextUtils;

import com.belrorix.camerakit.internal.MediaType2;

public class CodecInfo {
    public final MediaType2 type;
    public final String codecName;

    public CodecInfo(MediaType2 type, String codecName) {
        this.type = type;
        this.codecName = codecName;
    }

    public static CodecInfo forType(MediaType2 mediaType2) {
        return new CodecInfo(mediaType2,
                (mediaType2 == MediaType2.AUDIO)
                        ? "OMX.google.aac.encoder"
                        : "OMX.google.h264.encoder");
    }

    public boolean isDefaultCodec() {
        return (type == MediaType2.AUDIO && TextUtils.equals(codecName, "OMX.google.aac.encoder")
                || type == MediaType2.VIDEO && TextUtils.equals(codecName, "OMX.google.h264.encoder"));
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof CodecInfo)) {
            return false;
        }
        CodecInfo info = (CodecInfo) other;
        return type == info.type && TextUtils.equals(codecName, info.codecName);
    }

    @Override
    public String toString() {
        return String.format("CodecInfo{codecName=%s,type=%s}", this.codecName, this.type);
    }
}
