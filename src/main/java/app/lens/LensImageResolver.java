/*
 * Picks which image entry to present for a lens and wraps the result in a view state. apply splits
 * a wq8 into a LensIdProvider (pair.l) and a selections map (pair.m) from LensId to OriginType,
 * then branches on the provider's type. Most branches narrow the images with
 * ImageMaps.filterImages. They then take the entry selected for the lens, or fall back to the
 * first available one, and wrap lensId, entry and candidate values in IdleState6 or
 * ProcessingState2. Two branches return NoImages or NoFaces when nothing is left, and unknown
 * provider types throw vq8.
 */
package app.lens;

import com.belrorix.camerakit.internal.vq8;
import com.belrorix.camerakit.internal.wq8;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class LensImageResolver<T, R> implements Function {
    /**
     * Image entries keyed by OriginType. ShowState2 uses this map whole; the other image branches
     * pass it through ImageMaps.filterImages first.
     */
    public final Map images;

    public LensImageResolver(Map map) {
        this.images = map;
    }

    @Override
    public Object apply(Object obj) {
        wq8 pair = (wq8) obj;
        Preconditions6.checkNotNull(pair, "<name for destructuring parameter 0>");
        LensIdProvider lensIdProvider = (LensIdProvider) pair.l;
        Map map = (Map) pair.m;
        // A hide event returns the shared EmptyState14.INSTANCE at once, without reading images or
        // selections.
        if (lensIdProvider instanceof HideLensEvent) {
            return EmptyState14.INSTANCE;
        }
        // selections is reused as scratch space for the first map value in whichever branch runs,
        // and z records whether a List of values was non-empty. Each call runs a single branch, so
        // neither value carries over between branches.
        Object selections = null;
        boolean z = false;
        // ShowState2 uses the unfiltered image map and always yields IdleState6, even when that
        // map is empty.
        if (lensIdProvider instanceof ShowState2) {
            LensId lensId = lensIdProvider.getLensId();
            Map map2 = this.images;
            Preconditions6.checkNotNull(lensId, "lensId");
            Preconditions6.checkNotNull(map2, "images");
            Preconditions6.checkNotNullValue(map, "selections");
            // A lens with no recorded selection is treated as NoOrigin.INSTANCE. An image stored
            // under that key, if there is one, then becomes its entry.
            OriginType originType = (OriginType) map.get(lensId);
            if (originType == null) {
                originType = NoOrigin.INSTANCE;
            }
            // Example: selections {L1→O2} with images {O1→E1, O2→E2} give E2 for L1. For L3 the
            // lookup misses unless NoOrigin.INSTANCE is a key, and the fallback below applies.
            ImageEntry imageEntry = (ImageEntry) map2.get(originType);
            if (imageEntry == null) {
                // The fallback takes the first value in the map's iteration order. It reads index
                // 0 when values() is a List, and otherwise the first iterator element. An empty
                // map leaves selections null.
                Iterable values$iv = map2.values();
                Preconditions6.checkNotNull(values$iv, "$this$firstOrNull");
                if (values$iv instanceof List) {
                    List list = (List) values$iv;
                    if (!list.isEmpty()) {
                        z = true;
                    }
                    selections = z ? list.get(0) : null;
                } else {
                    Iterator it = values$iv.iterator();
                    if (it.hasNext()) {
                        selections = it.next();
                    }
                }
                imageEntry = (ImageEntry) selections;
                // With no images at all, the entry becomes EmptyViewState.EMPTY instead of null,
                // so this state is never built with a null entry.
                if (imageEntry == null) {
                    imageEntry = EmptyViewState.EMPTY;
                }
            }
            // The third argument is the map's values() view, which lists every candidate image
            // next to the chosen one.
            return new IdleState6(lensId, imageEntry, map2.values());
        } else if (lensIdProvider instanceof ParameterBindings) {
            LensId lensId2 = lensIdProvider.getLensId();
            Map g = ImageMaps.filterImages(this.images, ((ParameterBindings) lensIdProvider).bindings);
            Preconditions6.checkNotNull(lensId2, "lensId");
            Preconditions6.checkNotNull(g, "images");
            Preconditions6.checkNotNullValue(map, "selections");
            OriginType originType2 = (OriginType) map.get(lensId2);
            if (originType2 == null) {
                originType2 = NoOrigin.INSTANCE;
            }
            // Same selected-or-first resolution as in the ShowState2 branch, applied to the
            // filtered map g.
            ImageEntry imageEntry2 = (ImageEntry) g.get(originType2);
            if (imageEntry2 == null) {
                Iterable values2 = g.values();
                Preconditions6.checkNotNull(values2, "$this$firstOrNull");
                if (values2 instanceof List) {
                    List list2 = (List) values2;
                    if (!list2.isEmpty()) {
                        z = true;
                    }
                    selections = z ? list2.get(0) : null;
                } else {
                    Iterator it2 = values2.iterator();
                    if (it2.hasNext()) {
                        selections = it2.next();
                    }
                }
                imageEntry2 = (ImageEntry) selections;
                if (imageEntry2 == null) {
                    imageEntry2 = EmptyViewState.EMPTY;
                }
            }
            return new ProcessingState2(lensId2, imageEntry2, g.values());
        } else if (lensIdProvider instanceof ResultHolder2) {
            Map g2 = ImageMaps.filterImages(this.images, ((ResultHolder2) lensIdProvider).entries);
            if (!g2.isEmpty()) {
                LensId lensId3 = lensIdProvider.getLensId();
                Preconditions6.checkNotNull(lensId3, "lensId");
                Preconditions6.checkNotNull(g2, "images");
                Preconditions6.checkNotNullValue(map, "selections");
                OriginType originType3 = (OriginType) map.get(lensId3);
                if (originType3 == null) {
                    originType3 = NoOrigin.INSTANCE;
                }
                ImageEntry imageEntry3 = (ImageEntry) g2.get(originType3);
                if (imageEntry3 == null) {
                    Iterable values3 = g2.values();
                    Preconditions6.checkNotNull(values3, "$this$firstOrNull");
                    if (values3 instanceof List) {
                        List list3 = (List) values3;
                        if (!list3.isEmpty()) {
                            z = true;
                        }
                        selections = z ? list3.get(0) : null;
                    } else {
                        Iterator it3 = values3.iterator();
                        if (it3.hasNext()) {
                            selections = it3.next();
                        }
                    }
                    imageEntry3 = (ImageEntry) selections;
                    if (imageEntry3 == null) {
                        imageEntry3 = EmptyViewState.EMPTY;
                    }
                }
                return new IdleState6(lensId3, imageEntry3, g2.values());
            }
            return new NoImages(lensIdProvider.getLensId());
        } else if (lensIdProvider instanceof MappedStore) {
            LensId lensId4 = lensIdProvider.getLensId();
            Map g3 = ImageMaps.filterImages(this.images, ((MappedStore) lensIdProvider).entries);
            Preconditions6.checkNotNull(lensId4, "lensId");
            Preconditions6.checkNotNull(g3, "images");
            Preconditions6.checkNotNullValue(map, "selections");
            OriginType originType4 = (OriginType) map.get(lensId4);
            if (originType4 == null) {
                originType4 = NoOrigin.INSTANCE;
            }
            ImageEntry imageEntry4 = (ImageEntry) g3.get(originType4);
            if (imageEntry4 == null) {
                Iterable values4 = g3.values();
                Preconditions6.checkNotNull(values4, "$this$firstOrNull");
                if (values4 instanceof List) {
                    List list4 = (List) values4;
                    if (!list4.isEmpty()) {
                        z = true;
                    }
                    selections = z ? list4.get(0) : null;
                } else {
                    Iterator it4 = values4.iterator();
                    if (it4.hasNext()) {
                        selections = it4.next();
                    }
                }
                imageEntry4 = (ImageEntry) selections;
                if (imageEntry4 == null) {
                    imageEntry4 = EmptyViewState.EMPTY;
                }
            }
            return new ProcessingState2(lensId4, imageEntry4, g3.values());
        } else if (lensIdProvider instanceof SelectionState) {
            Map images2 = this.images;
            SelectionState selectionState = (SelectionState) lensIdProvider;
            Map g4 = ImageMaps.filterImages(images2, selectionState.entries);
            if (!g4.isEmpty()) {
                LensId lensId5 = lensIdProvider.getLensId();
                Preconditions6.checkNotNull(lensId5, "lensId");
                Preconditions6.checkNotNull(g4, "images");
                Preconditions6.checkNotNullValue(map, "selections");
                OriginType originType5 = (OriginType) map.get(lensId5);
                if (originType5 == null) {
                    originType5 = NoOrigin.INSTANCE;
                }
                ImageEntry imageEntry5 = (ImageEntry) g4.get(originType5);
                if (imageEntry5 == null) {
                    Iterable values5 = g4.values();
                    Preconditions6.checkNotNull(values5, "$this$firstOrNull");
                    if (values5 instanceof List) {
                        List list5 = (List) values5;
                        if (!list5.isEmpty()) {
                            z = true;
                        }
                        selections = z ? list5.get(0) : null;
                    } else {
                        Iterator it5 = values5.iterator();
                        if (it5.hasNext()) {
                            selections = it5.next();
                        }
                    }
                    imageEntry5 = (ImageEntry) selections;
                    if (imageEntry5 == null) {
                        imageEntry5 = EmptyViewState.EMPTY;
                    }
                }
                return new IdleState6(lensId5, imageEntry5, g4.values());
            }
            // With no images left, mode chooses the empty state: 0 gives NoImages, and any other
            // value, such as 1 or -1, gives NoFaces.
            int i = selectionState.mode;
            if (i == 0) {
                return new NoImages(lensIdProvider.getLensId());
            }
            return new NoFaces(lensIdProvider.getLensId());
        } else {
            // Any provider type not matched above throws vq8, so a new LensIdProvider subtype
            // needs its own branch here.
            throw new vq8();
        }
    }
}
