package app.lens;

import android.media.AudioManager;
import android.os.Handler;
import android.util.Log;

/**
 * Implementation of {@link AudioManager.OnAudioFocusChangeListener} that posts focus changes
 * to a handler and applies them to an {@link s01}.
 */
public class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    // The audio focus state.
    public final s01 focusState;

    // Handler for events
    public final Handler handler;

    /**
     * @param focusState the audio focus state, used for forwarding changes.
     * @param handler for posting events to.
     */
    public AudioFocusListener(s01 focusState, Handler handler) {

        this.focusState = focusState;
        this.handler = handler;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onAudioFocusChange(int focusChange) {

        this.handler.post(() -> this.handleFocusChange(focusChange));
    }

    // Methods
    // ----------------------------------------------------------------------------

    private void handleFocusChange(int focusChange) {
        s01 manager = this.focusState;

        // Map the system focus change to the manager's focus state.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                manager.d = 3;
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                manager.d = 2;
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                manager.d = -1;
                break;
            case AudioManager.AUDIOFOCUS_GAIN:
                manager.d = 1;
                break;
            default:
                Log.w("AudioFocusManager", "Unknown focus change type: " + focusChange);
                return;
        }

        switch (manager.d) {
            case -1:
                ((qz5) manager.c).g(-1);
                manager.a(true);
                break;
            case 0:
            case 3:
                break;
            case 1:
                ((qz5) manager.c).g(1);
                break;
            case 2:
                ((qz5) manager.c).g(0);
                break;
            default:
                throw new IllegalStateException("Unknown audio focus state: " + manager.d);
        }

        // Lower the volume while ducking.
        float volumeMultiplier = manager.d == 3 ? 0.2F : 1.0F;
        if (manager.e != volumeMultiplier) {
            manager.e = volumeMultiplier;
            ((qz5) manager.c).a.w();
        }
    }
}
