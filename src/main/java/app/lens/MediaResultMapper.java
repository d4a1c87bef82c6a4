/*
 * Turns a media load result into a ShownState2 for the provider's lens. Each image or video
 * becomes an Image3 or a VideoItem, keyed by a LensId built from its scheduler text. Media whose
 * text is blank gets NoOrigin and is dropped. The mapped items are appended after the fixed
 * extraItems, and the allMediasLoaded flag is carried over.
 */
package app.lens;

import com.belrorix.camerakit.internal.ImageRotation;
import com.belrorix.camerakit.internal.UnknownResultException;

import java.util.ArrayList;
import java.util.List;

public final class MediaResultMapper<T, R> implements Function {
    public final List extraItems;

    public final PresetGroup provider;

    @Override
    public Object apply(Object o) {

        MediaLoadResult mediaResult = (MediaLoadResult) o;
        Preconditions6.checkNotNullParameter(mediaResult, "mediaResult");

        LensId lensId = provider.getId();
        List extras = extraItems;
        Iterable<SchedulerPair> medias = mediaResult.medias;
        ArrayList list = new ArrayList<>();

        // Any media other than Image2 or VideoMedia stops the whole mapping with
        // UnknownResultException.
        for (SchedulerPair media : medias) {
            boolean isImage = media instanceof Image2;

            OriginType origin;
            if (isImage) {
                // For an image, the id text is the main scheduler's text followed by the face's
                // text.
                String uri = media.mainScheduler().toString() + ((Image2) media).face;
                if (uri != null) {
                    String uriObject = uri.toString();

                    // A blank string yields NoOrigin, so the item is skipped further down; for
                    // example, an all-whitespace string adds nothing to the list.
                    OriginType uri2 = Strings.isBlank(uriObject) ? NoOrigin.INSTANCE : new LensId(uriObject);
                    origin = uri2;
                } else {
                    origin = NoOrigin.INSTANCE;
                }
            } else {
                if (!(media instanceof VideoMedia)) {
                    throw new UnknownResultException();
                }

                DefaultsHolder mainScheduler = media.mainScheduler();
                // A null main scheduler on a video also yields NoOrigin.
                if (mainScheduler != null) {
                    String uri = mainScheduler.toString();

                    OriginType uri2 = (Strings.isBlank(uri)) ? NoOrigin.INSTANCE : new LensId(uri);
                    origin = uri2;
                } else {
                    origin = NoOrigin.INSTANCE;
                }
            }

            ComponentFactory4 item;
            // Only media with a LensId origin become items, and that id is reused as the item's id
            // together with the media's two schedulers.
            if (origin instanceof LensId) {
                if (isImage) {
                    LensId id = (LensId) origin;
                    DefaultsHolder mainScheduler = media.mainScheduler();
                    DefaultsHolder ioScheduler = media.ioScheduler();
                    Image2 image = (Image2) media;
                    int width = image.width;
                    int height = image.height;
                    ImageRotation rotation = image.rotation;
                    FaceRect face = image.face;
                    item = new Image3(id, mainScheduler, ioScheduler, width, height, rotation, face);
                } else {
                    if (!(media instanceof VideoMedia)) {
                        throw new UnknownResultException();
                    }

                    LensId id = (LensId) origin;
                    DefaultsHolder mainScheduler = media.mainScheduler();
                    DefaultsHolder ioScheduler = media.ioScheduler();
                    long durationMs = ((VideoMedia) media).durationMs;
                    item = new VideoItem(id, mainScheduler, ioScheduler, durationMs);
                }
            } else {
                item = null;
            }

            if (item != null) {
                list.add(item);
            }
        }

        // Extras come first, so the combined list is extraItems followed by the mapped items in
        // media order; for example, two extras and three kept medias give five entries.
        List combined = ListOps.plus(extras, list);
        boolean allMediasLoaded = mediaResult.allMediasLoaded;
        return new ShownState2(lensId, null, combined, allMediasLoaded, 2, null);
    }

    public MediaResultMapper(PresetGroup provider, List extraItems) {
        this.provider = provider;
        this.extraItems = extraItems;
    }
}
