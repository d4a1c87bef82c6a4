package app.lens;

import com.belrorix.camerakit.internal.vq8;
import com.belrorix.camerakit.internal.wq8;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

public final class ContextModelMapper implements Function {
    @Override
    public final Object apply(Object obj) {
        ContextModel model = (ContextModel) obj;
        Preconditions6.checkNotNullParameter(model, "result");
        ShowStateBase state;
        if (model instanceof ShownState2) {
            ShownState2 shownState2 = (ShownState2) model;
            if (!shownState2.medias.isEmpty() || !shownState2.allMediasFetched) {
                Iterable iterable = shownState2.medias;
                ArrayList<Media2> list = new ArrayList<>(IterableUtils.collectionSizeOrDefault(iterable, 10));
                for (ComponentFactory4 item : (Iterable<ComponentFactory4>) iterable) {
                    Media2 media;
                    if (item instanceof Image3) {
                        Image3 image = (Image3) item;
                        FaceRect face = image.face;
                        wq8 pair;
                        if (face != null) {
                            // 人脸区域向四周留出边距得到裁剪区域，并限制在 [0, 1] 范围内
                            float marginX = face.width * 0.1f / image.width;
                            float marginY = face.height * 0.2f / image.height;
                            float rawLeft = face.x / image.width - marginX;
                            float left;
                            if (rawLeft >= 1.0f) {
                                left = 0.0f;
                            } else {
                                left = Math.max(rawLeft, 0.0f);
                            }
                            float rawTop = face.y / image.height - marginY;
                            float top;
                            if (rawTop >= 1.0f) {
                                top = 0.0f;
                            } else {
                                top = Math.max(rawTop, 0.0f);
                            }
                            float rawRight = (face.width + face.x) / image.width + marginX;
                            float right;
                            if (rawRight <= left) {
                                right = 1.0f;
                            } else {
                                right = Math.min(rawRight, 1.0f);
                            }
                            float rawBottom = (face.height + face.y) / image.height + marginY;
                            float bottom;
                            if (rawBottom <= top) {
                                bottom = 1.0f;
                            } else {
                                bottom = Math.min(rawBottom, 1.0f);
                            }
                            if (left == 0.0f && top == 0.0f && right == 1.0f && bottom == 1.0f) {
                                pair = new wq8<>(image.thumbnailUri, IdleState.INSTANCE);
                            } else {
                                pair = new wq8<>(image.uri, new CropRect(left, top, right, bottom));
                            }
                        } else {
                            pair = new wq8<>(image.thumbnailUri, IdleState.INSTANCE);
                        }
                        DefaultsHolder uri = (DefaultsHolder) pair.l;
                        CropSpec crop = (CropSpec) pair.m;
                        media = new Media2(image.id, uri, crop, null, 8, null);
                    } else if (item instanceof VideoItem) {
                        MediaId id = item.createPrimary();
                        DefaultsHolder uri = item.createSecondary();
                        Object[] objArr = new Object[2];
                        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                        VideoItem video = (VideoItem) item;
                        objArr[0] = timeUnit.toMinutes(video.durationMs);
                        objArr[1] = timeUnit.toSeconds(video.durationMs);
                        String format = String.format("", Arrays.copyOf(objArr, 2));
                        Preconditions6.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
                        media = new Media2(id, uri, null, format, 4, null);
                    } else {
                        if (!(item instanceof PresetImage)) {
                            throw new vq8();
                        }
                        MediaId id = item.createPrimary();
                        DefaultsHolder uri = item.createSecondary();
                        media = new Media2(id, uri, null, null, 12, null);
                    }
                    list.add(media);
                }
                boolean hasMore = !shownState2.allMediasFetched;
                MediaKey selectedMediaId = shownState2.selectedMediaId;
                Iterator<ComponentFactory4> it = shownState2.medias.iterator();
                Object selected;
                do {
                    if (!it.hasNext()) {
                        selected = null;
                        break;
                    }
                    selected = it.next();
                } while (!Preconditions6.areEqual(((ComponentFactory4) selected).createPrimary(), shownState2.selectedMediaId));
                boolean selectedIsVideo = selected instanceof VideoItem;
                return new WithMediasState(list, hasMore, selectedMediaId, selectedIsVideo, false);
            }
            state = NoOpHandler2.INSTANCE;
        } else {
            state = EmptyBaseHolder2.INSTANCE;
        }
        return state;
    }

    public ContextModelMapper(ParamFunction function) {
    }
}
