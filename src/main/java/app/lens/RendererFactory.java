package app.lens;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.provider.Settings;

import java.util.ArrayList;

public class RendererFactory implements RendererProvider {

    public final Context context;

    public RendererFactory(Context context) {
        this.context = context;
    }

    @Override
    public AudioRenderer[] createRenderers(Handler handler, VideoPlayerListener eventListener, AudioEventListener videoErrorListener, MetadataOutput metadataOutput, TextOutput textRendererOutput, DrmSessionManager drmSessionManager) {
        ArrayList<AudioRenderer> renderers = new ArrayList<>();
        renderers.add(new MediaVideoRenderer(
                context, 
                LensDefaults.DEFAULT, 
                5000, 
                drmSessionManager, 
                false, 
                false, 
                handler, 
                eventListener, 
                50
        ));
        
        // Create AudioProcessor array
        AudioProcessor[] audioProcessors = new AudioProcessor[0];
        
        AudioCapabilities audioCapabilities = AudioCapabilities.STEREO;
        
        // Sticky broadcast with the current HDMI audio plug state
        Intent intent = context.registerReceiver(null, new IntentFilter("android.media.action.HDMI_AUDIO_PLUG"));
        boolean externalSurroundSoundEnabled = com.belrorix.camerakit.internal.b_2.a >= 17 && "Amazon".equals(com.belrorix.camerakit.internal.b_2.c)
                && Settings.Global.getInt(context.getContentResolver(), "external_surround_sound_enabled", 0) == 1;
        
        if (externalSurroundSoundEnabled) {
            audioCapabilities = AudioCapabilities.SURROUND_5_1;
        } else if (intent != null) {
            int state = intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", 0);
            if (state != 0) {
                int[] encodings = intent.getIntArrayExtra("android.media.extra.ENCODINGS");
                int channelCount = intent.getIntExtra("android.media.extra.MAX_CHANNEL_COUNT", 8);
                audioCapabilities = new AudioCapabilities(encodings, channelCount);
            }
        }
        
        // Create audio sink
        AudioSink audioSink = new AudioSink(
                audioCapabilities,
                audioProcessors,
                false
        );
        
        renderers.add(new MediaAudioRenderer(
                context, 
                LensDefaults.DEFAULT, 
                drmSessionManager, 
                false, 
                false, 
                handler, 
                videoErrorListener, 
                audioSink
        ));
        renderers.add(new MetadataRenderer(metadataOutput, handler.getLooper(), ComponentFactory2.DEFAULT));
        renderers.add(new TextRenderer(textRendererOutput, handler.getLooper(), LensEventDefaults.DEFAULT));
        renderers.add(new CameraMotionRenderer());
        return renderers.toArray(new AudioRenderer[0]);
    }
}
