/*
 * Tracks whether audio focus is held and releases it through the system audio manager taken from
 * the application context; focus changes reach an AudioFocusListener built from this helper and
 * the event handler.
 */
package app.lens;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;

import com.belrorix.camerakit.internal.ParcelUtils;

public final class AudioFocusHelper {
    public float duckVolume = 1.0f;
    public final AudioFocusCallback listener;
    public final AudioManager audioManager;
    public final AudioFocusListener focusListener;
    /**
     * Zero means no focus is held; the constructor starts in that state and abandonFocus returns
     * to it.
     */
    public int focusState;

    public final void abandonFocus(boolean b) {
        if (this.focusState == 0) {
            return;
        }
        // The audio manager is called only below API 26; on newer levels the state is still reset
        // to zero.
        if (ParcelUtils.SDK_INT < 26) {
            this.audioManager.abandonAudioFocus(this.focusListener);
        }
        this.focusState = 0;
    }

    public AudioFocusHelper(final Context context, final Handler eventHandler, final AudioFocusCallback listener) {
        super();
        this.audioManager = (AudioManager) context.getApplicationContext().getSystemService("audio");
        this.listener = listener;
        this.focusListener = new AudioFocusListener(this, eventHandler);
        final int focusStateNoFocus = 0;
        this.focusState = focusStateNoFocus;
    }
}
