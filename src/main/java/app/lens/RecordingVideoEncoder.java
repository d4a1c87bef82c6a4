package app.lens;

import android.media.MediaFormat;
import android.view.Surface;

import com.belrorix.camerakit.internal.b57;
import com.belrorix.camerakit.internal.k77;
import com.belrorix.camerakit.internal.t47;

public class RecordingVideoEncoder extends EncoderOutputDrain {

    public MediaTransactionLogger config2;

    public Surface surface;

    @Override
    public String getTag() {
        return config2.tag;
    }

    @Override
    public k77 addTrack(MediaFormat mediaFormat) throws t47 {
        if (((MuxerController) output).isVideoTrackAdded()) {
            MuxerController muxer = (MuxerController) output;
            MediaFormat format2;
            synchronized (muxer) {
                muxer.isVideoTrackAdded();
                format2 = muxer.videoFormat;
            }
            String[] keys = MediaFormats.COMMON_KEYS;
            if (!(MediaFormats.isSameType(mediaFormat, format2)
                    && MediaFormats.haveSameValues(mediaFormat, format2, MediaFormats.VIDEO_KEYS, b57.INTEGER))) {
                MediaFormat current;
                synchronized (muxer) {
                    muxer.isVideoTrackAdded();
                    current = muxer.videoFormat;
                }
                String err = String.format(
                        "addOrRetrieveMuxerTrack with different formats: %s, %s",
                        mediaFormat,
                        current
                );
                config2.logDebug(err);

                throw new t47("RecordingVideoEncoder" + err);
            }

            return k77.VIDEO;
        } else {
            return ((MuxerController) output).addTrack(mediaFormat);
        }
    }

    @Override
    public void finish() {
        config2.logDebug("release");
        super.finish();
        try {
            if (surface != null) {
                surface.release();
                surface = (Surface) null;
            }
        } catch (Exception e) {
            config2.logError(e, "error while release");
        }
    }
}
