/*
 * Pairs a video URI with the latest applied edits to produce a ShowVideo.
 */
package app.lens;

public final class LensZipper<T1, T2, R> implements BiFunction2 {
    public static final LensZipper INSTANCE = new LensZipper();

    @Override
    public Object apply(Object obj, Object obj2) {
        DefaultsHolder videoUri = (DefaultsHolder) obj;
        EditsApplied lastEditsApplied = (EditsApplied) obj2;
        // The edits are reused only when they were applied to this same URI. Otherwise the video
        // gets new default edits.
        return new ShowVideo(videoUri, ValueChecks.areEqual(videoUri, lastEditsApplied.videoUri) ? lastEditsApplied.edits : new VideoEdits(0.0f, 0.0f, null, false, 15, null));
    }
}
