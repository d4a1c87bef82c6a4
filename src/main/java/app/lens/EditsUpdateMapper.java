/*
 * Turns an EditsUpdate into a video edit job. It copies the trim start and end, the rotation and
 * the muted flag into a VideoEditsCommand. It submits that command to the media gateway reached
 * through the lens core's extensions and returns what submit returns.
 */
package app.lens;

import com.belrorix.camerakit.internal.ImageRotation;

public final class EditsUpdateMapper<T, R> implements Mapper2 {

    public final EditsOwner editsOwner;

    public final LensCore lensCore;

    public EditsUpdateMapper(EditsOwner editsOwner, LensCore lensCore) {
        this.editsOwner = editsOwner;
        this.lensCore = lensCore;
    }

    @Override
    public Object apply(Object obj) {
        EditsUpdate editsUpdate = (EditsUpdate) obj;
        Preconditions6.checkNotNull(editsUpdate, "editsUpdated");
        DefaultsHolder videoUri = editsUpdate.videoUri;
        VideoEdits videoEdits = editsUpdate.edits;
        float f = videoEdits.startPosition;
        float f2 = videoEdits.endPosition;
        ImageRotation videoRotation = videoEdits.rotation;
        // Fails fast when the owner's processor is missing.
        this.editsOwner.session.processor.getClass();
        // The fourth argument is 0.0 for muted edits and 1.0 otherwise; the start and end
        // positions pass through unchanged.
        VideoEditsCommand videoEditsCommand = new VideoEditsCommand(videoUri, f, f2, videoEdits.muted ? 0.0f : 1.0f, videoRotation);
        // The extensions object must be a TypeCaster; any other type throws ClassCastException.
        return ((TypeCaster) this.lensCore.getExtensions()).getMediaGateway().submit(videoEditsCommand);
    }
}
