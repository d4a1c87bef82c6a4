package media.track;

import static org.junit.Assert.assertEquals;

import android.media.MediaFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrackRegistryTest {

    @Test
    public void timestampsAdvancePerTrackInAddOrder() {
        TrackRegistry registry = new TrackRegistry();
        registry.addTrack(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 640, 480));
        registry.addTrack(MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44100, 2));

        registry.advanceTimestamp(1, 100);

        assertEquals(-1L, registry.getTracks().get(0).getTimestamp());
        assertEquals(99L, registry.getTracks().get(1).getTimestamp());
    }

    @Test(expected = IndexOutOfBoundsException.class)
    public void unknownTrackIndexThrows() {
        new TrackRegistry().advanceTimestamp(0, 1);
    }
}
