/*
 * Holds one track's timestamp, which starts at -1 until set, plus four format and name callbacks
 * that do nothing here but can be overridden by subclasses.
 */
package media.track;

import android.media.MediaFormat;

public class MediaTrackState {
    private long timestamp = -1L;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void onInputFormat(MediaFormat mediaFormat) {
    }

    public void onInputName(String name) {
    }

    public void onOutputFormat(MediaFormat mediaFormat) {
    }

    public void onOutputName(String name) {
    }
}
