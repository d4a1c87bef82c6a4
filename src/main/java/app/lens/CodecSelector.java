package app.lens;

import android.media.MediaCodecInfo;

/**
 * Provides information about the media codecs available on the device.
 */
public interface CodecSelector {
    public int getCodecCount();
    /**
     * index is expected to lie between 0 and getCodecCount() minus one.
     */
    public MediaCodecInfo getCodecInfo(int index);
    public boolean isHardwareAccelerated();
    public boolean supportsFormat(String mimeType, String alg, MediaCodecInfo.CodecCapabilities capabilities);
    public boolean supportsEncoding(String mimeType, String alg, MediaCodecInfo.CodecCapabilities capabilities);
}
