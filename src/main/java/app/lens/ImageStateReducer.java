/*
 * Reduces a (VideoEdits, earlier value) pair and a new EditAction into a new pair of updated edits
 * and that action; the pair's second item is dropped. The EmptyValue2.EMPTY action advances the
 * rotation one step, a VolumeAdjustment sets the mute flag, an AdjustPlaybackPositionAction sets
 * the start and end positions, and any other action keeps the edits unchanged. Edits are never
 * changed in place: each change builds a copy through VideoEdits.copy.
 */
package app.lens;

import com.belrorix.camerakit.internal.ImageRotation;
import com.belrorix.camerakit.internal.Pair2;
import com.belrorix.camerakit.internal.UnknownResultException;

public final class ImageStateReducer<T1, T2, R> implements BiFunction2 {
    @Override
    public final Object apply(final Object o, final Object o2) {
        final Pair2 pair = (Pair2) o;
        final EditAction action = (EditAction) o2;
        NullChecks.checkParameter(pair, "<name for destructuring parameter 0>");
        NullChecks.checkParameter(action, "action");
        final VideoEdits videoEdits = (VideoEdits) pair.first;
        if (NullChecks.areEqual(action, EmptyValue2.EMPTY)) {
            final ActionsHub actionsHub = mapper.resolver.actionsHub;
            final ImageRotation rotation = videoEdits.rotation;
            // getClass() throws NullPointerException when the hub is null, so the rotation step
            // fails before any copy is made.
            actionsHub.getClass();
            ImageRotation rotation2;
            // Steps by ordinal: 0 yields ROTATED_90, 1 ROTATED_180, 2 ROTATED_270 and 3 wraps
            // round to NORMAL; any other ordinal throws UnknownResultException.
            switch (rotation.ordinal()) {
                case 0:
                    rotation2 = ImageRotation.ROTATED_90;
                    break;
                case 1:
                    rotation2 = ImageRotation.ROTATED_180;
                    break;
                case 2:
                    rotation2 = ImageRotation.ROTATED_270;
                    break;
                case 3:
                    rotation2 = ImageRotation.NORMAL;
                    break;
                default:
                    throw new UnknownResultException();
            }
            return new Pair2(VideoEdits.copy(videoEdits, 0.0f, 0.0f, rotation2, false, 11, null), action);
        } else if (action instanceof VolumeAdjustment) {
            // Only the mute flag is taken from the action; the other arguments are placeholders
            // for the copy call.
            return new Pair2(VideoEdits.copy(videoEdits, 0.0f, 0.0f, null, ((VolumeAdjustment) action).muted, 7, null), action);
        } else if (action instanceof AdjustPlaybackPositionAction) {
            return new Pair2(VideoEdits.copy(videoEdits, ((AdjustPlaybackPositionAction) action).startPosition, ((AdjustPlaybackPositionAction) action).endPosition, null, false, 12, null), action);
        } else {
            // Unrecognised actions keep the edits as they were but are still paired with the new
            // action.
            return new Pair2(videoEdits, action);
        }
    }

    public ImageStateReducer(ActionShowMapper actionShowMapper) {
        this.mapper = actionShowMapper;
    }

    public final ActionShowMapper mapper;
}
