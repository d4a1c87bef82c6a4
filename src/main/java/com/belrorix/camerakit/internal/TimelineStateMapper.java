/*
 * Maps a ContextModel to a WithMediasState that lists every media item as a Media2, or else to a
 * shared placeholder state. Images get a URI and crop region, videos a formatted duration label,
 * and preset images neither. The selected item is found by matching each item's primary id against
 * the selected media id, and the selected-video flag follows from it.
 */
package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import app.lens.CollectionUtils;
import app.lens.ComponentFactory4;
import app.lens.ContextModel;
import app.lens.CropRegion;
import app.lens.EmptyBaseHolder2;
import app.lens.FaceRect;
import app.lens.Frame2;
import app.lens.IdleState;
import app.lens.Image3;
import app.lens.Media2;
import app.lens.MediaId;
import app.lens.MediaUri;
import app.lens.NoOpHandler2;
import app.lens.OriginType;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.PresetImage;
import app.lens.ShownState2;
import app.lens.VideoItem;
import app.lens.WithMediasState;

public final class TimelineStateMapper extends LambdaBase implements ParamFunction {
    public static final TimelineStateMapper INSTANCE = new TimelineStateMapper();

    /**
     * Input other than ShownState2 yields EmptyBaseHolder2; a ShownState2 whose media list is
     * empty while all media were fetched yields NoOpHandler2; otherwise the list is built, and any
     * unsupported item type throws UnknownResultException.
     */
    @Override
    public Object invoke(Object obj) {
        ContextModel contextModel = (ContextModel) obj;
        Preconditions6.checkNotNullParameter(contextModel, "result");
        if (contextModel instanceof ShownState2) {
            ShownState2 shownState = (ShownState2) contextModel;
            if (!shownState.medias.isEmpty() || !shownState.allMediasFetched) {
                Iterable<ComponentFactory4> iterable = shownState.medias;
                // The list is pre-sized from the media collection, with 10 passed to sizeOrDefault
                // as the fallback.
                ArrayList<Media2> arrayList = new ArrayList<>(CollectionUtils.sizeOrDefault(iterable, 10));
                for (ComponentFactory4 item : iterable) {
                    Media2 media2;
                    if (item instanceof Image3) {
                        Image3 image = (Image3) item;
                        FaceRect face = image.face;
                        Pair2 pairTo;
                        if (face != null) {
                            // Crop the image around the face, widened by a margin and clamped to [0, 1].
                            float imageWidth = image.width;
                            // Margins are image fractions: 10% of the face width across and 20% of
                            // the face height down. Example: a 1000x800 image with a face at left
                            // 400, top 200, size 200x160 gives marginX 0.02 and marginY 0.04, so
                            // left 0.38, top 0.21, right 0.62, bottom 0.49.
                            float marginX = face.width * 0.1F / imageWidth;
                            float marginY = face.height * 0.2F / image.height;
                            float left = face.left / imageWidth - marginX;
                            float f = 1;
                            // A left edge at or beyond 1 resets to 0; otherwise a negative value
                            // clamps to 0, and the top edge follows the same rule.
                            if (left >= f) {
                                left = 0.0f;
                            } else {
                                left = Math.max(left, 0.0f);
                            }
                            float top = face.top / image.height - marginY;
                            if (top >= f) {
                                top = 0.0f;
                            } else {
                                top = Math.max(top, 0.0f);
                            }
                            float right = (face.width + face.left) / image.width + marginX;
                            // If the right edge does not lie past the left one it becomes 1,
                            // otherwise it is capped at 1; the bottom edge is handled the same way
                            // against the top.
                            if (right <= left) {
                                right = 1.0f;
                            } else {
                                right = Math.min(right, 1.0f);
                            }
                            float bottom = (face.height + face.top) / image.height + marginY;
                            if (bottom <= top) {
                                bottom = 1.0f;
                            } else {
                                bottom = Math.min(bottom, 1.0f);
                            }
                            // A crop covering the whole image is dropped: the thumbnail URI is
                            // used with IdleState, exactly as for an image with no face.
                            if (left == 0.0f && top == 0.0f && right == 1.0f && bottom == 1.0f) {
                                pairTo = new Pair2<>(image.thumbnailUri, IdleState.INSTANCE);
                            } else {
                                pairTo = new Pair2<>(image.uri, new Frame2(left, top, right, bottom));
                            }
                        } else {
                            pairTo = new Pair2<>(image.thumbnailUri, IdleState.INSTANCE);
                        }
                        MediaUri uri = (MediaUri) pairTo.first;
                        CropRegion crop = (CropRegion) pairTo.second;
                        media2 = new Media2(image.id, uri, crop, null, 8, null);
                    } else if (item instanceof VideoItem) {
                        MediaId id = item.createPrimary();
                        MediaUri uri = item.createSecondary();
                        Object[] objArr = new Object[2];
                        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                        VideoItem video = (VideoItem) item;
                        // Minutes are not wrapped at 60: 125000 ms formats as 2:05 and 3700000 ms
                        // as 61:40.
                        objArr[0] = timeUnit.toMinutes(video.durationMs);
                        objArr[1] = timeUnit.toSeconds(video.durationMs) % 60;
                        String format = String.format("%01d:%02d", Arrays.copyOf(objArr, objArr.length));
                        Preconditions6.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
                        media2 = new Media2(id, uri, null, format, 4, null);
                    } else if (item instanceof PresetImage) {
                        media2 = new Media2(item.createPrimary(), item.createSecondary(), null, null, 12, null);
                    } else {
                        throw new UnknownResultException();
                    }
                    arrayList.add(media2);
                }
                // The flag handed to WithMediasState is true while not all media have been
                // fetched.
                boolean z = !shownState.allMediasFetched;
                OriginType originType = shownState.selectedMediaId;
                Iterator<ComponentFactory4> it = shownState.medias.iterator();
                Object selected;
                // Linear search for the first item whose primary id equals selectedMediaId; with
                // no match, selected stays null and isVideoSelected is false.
                do {
                    if (!it.hasNext()) {
                        selected = null;
                        break;
                    }
                    selected = it.next();
                } while (!Preconditions6.areEqual(((ComponentFactory4) selected).createPrimary(), shownState.selectedMediaId));
                boolean isVideoSelected = selected instanceof VideoItem;
                return new WithMediasState(arrayList, z, originType, isVideoSelected, false);
            }
            return NoOpHandler2.INSTANCE;
        }
        return EmptyBaseHolder2.INSTANCE;
    }

    public TimelineStateMapper() {
        super(1);
    }
}
