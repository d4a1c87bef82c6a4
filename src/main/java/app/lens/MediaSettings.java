/*
 * Declares an abstract set of media settings. Each getter returns one setting, as a MediaValue, a
 * MediaOption or a nested MediaSettings. getFormat exposes the MediaConfig the settings belong to,
 * and withSource yields settings built for a given config. Subclasses decide how each value is
 * stored and whether withSource returns a new object.
 */
package app.lens;

import com.belrorix.camerakit.internal.MediaConfig;

public abstract class MediaSettings {
    public abstract MediaConfig getFormat();

    public abstract MediaValue getAudioTrackA();

    public abstract MediaOption getAudioTrackB();

    public abstract MediaOption getAudioTrackC();

    public abstract MediaValue getAudioTrackD();

    public abstract MediaOption getAudioTrackE();

    public abstract MediaValue getAudioTrackF();

    public abstract MediaOption getAudioTrackG();

    public abstract MediaOption getAudioTrackH();

    public abstract MediaValue getAudioTrackI();

    /**
     * It returns settings rather than a single value, so settings can nest and a caller may need
     * to descend one level.
     */
    public abstract MediaSettings getAudioTrackJ();

    public abstract MediaOption getAudioTrackK();

    public abstract MediaOption getAudioTrackL();

    public abstract MediaOption getAudioTrackM();

    public abstract MediaValue getAudioTrackN();

    public abstract MediaValue getKind();

    public abstract MediaOption getMode();

    public abstract MediaOption getRate();

    public abstract MediaOption getQuality();

    public abstract MediaOption getLatency();

    public abstract MediaOption getSource();

    public abstract MediaOption getChannelLayout();

    public abstract MediaValue getTrim();

    public abstract MediaOption getBitrate();

    public abstract MediaValue getSlot();

    public abstract MediaOption getOffset();

    public abstract MediaValue getVolume();

    public abstract MediaOption getWindow();

    public abstract MediaOption getZone();

    public abstract MediaValue getDepth();

    public abstract MediaValue getJitter();

    public abstract MediaOption getInterleave();

    public abstract MediaOption getGain();

    public abstract MediaOption getPriority();

    public abstract MediaOption getUnit();

    public abstract MediaValue getYield();

    public abstract MediaOption getXfade();

    /**
     * It takes a full MediaConfig, the same type that getFormat returns.
     */
    public abstract MediaSettings withSource(MediaConfig config);
}
