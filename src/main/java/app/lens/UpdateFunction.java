/*
 * Checks a media-picker result against the session's requirements before passing it on. It takes
 * the required media type from either a single-item or a pick-from-many requirement. It rejects a
 * pick-from list when a single item is required, and runs MediaUtils.validateRequirements on each
 * media item against that type. It then stores the result in the sink.
 */
package app.lens;

import com.belrorix.camerakit.MediaProcessor;
import com.belrorix.camerakit.internal.SafeObserver;
import com.belrorix.camerakit.internal.UnknownResultException;

import java.util.Iterator;
import java.util.Set;

import rf.Consumer;

public final class UpdateFunction<T> implements Consumer {
    public final CameraKitSource session;
    public final TypedStream sink;

    public UpdateFunction(CameraKitSource session, TypedStream sink) {
        this.session = session;
        this.sink = sink;
    }

    @Override
    public void accept(Object input) {
        MediaProcessor.Input.Result result = (MediaProcessor.Input.Result) input;
        Preconditions6.checkNotNullExpressionValue(result, "result");
        MediaProcessor.Input.Requirements mediaType = session.lensTask;
        Set<String> supportedMediaUris = MediaUtils.SUPPORTED_SCHEMES;
        boolean isSingleMediaItem = false;
        MediaProcessor.Input.Requirements.MediaType mediaType1;
        // Only these two requirement kinds are handled; any other throws UnknownResultException
        // before the result is examined.
        if (mediaType instanceof MediaProcessor.Input.Requirements.SingleMediaItem) {
            isSingleMediaItem = true;
            mediaType1 = ((MediaProcessor.Input.Requirements.SingleMediaItem)mediaType).getMediaType();
        } else {
            if (mediaType instanceof MediaProcessor.Input.Requirements.MultipleMediaItemsToPickFrom) {
                mediaType1 = ((MediaProcessor.Input.Requirements.MultipleMediaItemsToPickFrom)mediaType).getMediaType();
            } else {
                throw new UnknownResultException();
            }
        }

        // A single-item requirement cannot take a list to pick from, so that pairing throws
        // IllegalArgumentException. A single-item result is accepted under either requirement.
        if (isSingleMediaItem && result instanceof MediaProcessor.Input.Result.WithMediaItemsToPickFrom) {
            throw new IllegalArgumentException("Result.WithMediaItemsToPick can't be processed when LensesComponent.MediaPicker is disabled.");
        } else {
            Iterator<MediaProcessor.Media> iterator;
            if (result instanceof MediaProcessor.Input.Result.WithMediaItemsToPickFrom) {
                iterator = ((MediaProcessor.Input.Result.WithMediaItemsToPickFrom)result).getItems().iterator();

                // Items are validated one by one, so if validateRequirements throws for any item,
                // the loop stops and the result never reaches the sink.
                while(iterator.hasNext()) {
                    MediaProcessor.Media item = iterator.next();
                    MediaUtils.validateRequirements(item, mediaType1);
                }
            } else if (result instanceof MediaProcessor.Input.Result.WithSingleMediaItem) {
                // A single item is validated the same way. A result that is neither kind skips
                // validation but is still passed to the sink.
                MediaProcessor.Media media = ((MediaProcessor.Input.Result.WithSingleMediaItem)result).getItem();
                MediaUtils.validateRequirements(media, mediaType1);
            }

            ((SafeObserver)sink).setResource(result);
        }
    }
}
