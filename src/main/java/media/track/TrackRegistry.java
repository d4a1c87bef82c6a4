/*
 * Keeps one MediaTrackState per addTrack call in insertion order, so the index taken by
 * advanceTimestamp, updateOutputFormat and setNames is that call order; an index that does not
 * exist makes the list lookup throw.
 */
package media.track;

import android.media.MediaFormat;

import java.util.ArrayList;
import java.util.List;

public class TrackRegistry {
    private List<MediaTrackState> tracks = new ArrayList<>(2);

    public void addTrack(MediaFormat mediaFormat) {
        MediaTrackState mediaTrackState = new MediaTrackState();
        mediaTrackState.onInputFormat(mediaFormat);
        tracks.add(mediaTrackState);
    }

    /**
     * Returns the live list, so changes made by callers affect the registry.
     */
    public List<MediaTrackState> getTracks() {
        return tracks;
    }

    public void advanceTimestamp(int index, long increment) {
        MediaTrackState mediaTrackState = tracks.get(index);
        // Adds to the current value, so the first call on a new track counts from -1: an increment
        // of 1000 leaves 999.
        mediaTrackState.setTimestamp(mediaTrackState.getTimestamp() + increment);
    }

    public void updateOutputFormat(int index, MediaFormat mediaFormat) {
        tracks.get(index).onOutputFormat(mediaFormat);
    }

    public void setNames(int index, String inputName, String outputName) {
        MediaTrackState mediaTrackState = tracks.get(index);
        mediaTrackState.onInputName(inputName);
        mediaTrackState.onOutputName(outputName);
    }
}
