/*
 * Maps each incoming lens event to an observable result source. For a FilterOnState whose filter
 * info LensResults reports as active, it builds a pipeline over the request stream narrowed to
 * that lens id; any other event maps to LensResults.HIDDEN_RESULT. A preset lookup map is built
 * first and handed to both the media picker mapper and the image resolver. The resolved stream
 * feeds a selected-state action and a result stream, which are returned together as a
 * SubscribeOnSource.
 */
package app.lens;

import com.belrorix.camerakit.internal.dj2;
import com.belrorix.camerakit.internal.hs8;
import com.belrorix.camerakit.internal.jx0;
import com.belrorix.camerakit.internal.nj2;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LensRequestMapper<T, R> implements Function {
    public final Observable requestSource;
    public final nj2 networkClient;
    public final Observable responseSource;
    public final Observable errorSource;

    @Override
    public Object apply(Object obj) {
        BaseSavedState event = (BaseSavedState) obj;
        Map map;
        Preconditions6.checkNotNull(event, "event");
        if ((event instanceof FilterOnState) && LensResults.isActive(((FilterOnState) event).filterInfo)) {
            FilterInfo info = ((FilterOnState) event).filterInfo;
            LensId id = info.id;
            // Only filters that support presets get their own lookup map; all others use the
            // shared hs8.l.
            if (info.supportsPresets) {
                Traversable traversable = SequenceUtils.asSequence(info.presetImages);
                dj2 transform = dj2.m;
                Preconditions6.checkNotNull(traversable, "$this$mapIndexed");
                Preconditions6.checkNotNull(transform, "transform");
                // Presets are mapped by index through dj2.m and then keyed by identifier in
                // insertion order; if two share an identifier, the later one replaces the value
                // but keeps the first one's position.
                IndexedSequence indexedSequence = new IndexedSequence<>(traversable, transform);
                map = new LinkedHashMap<>();
                SequenceIterator iterator = new SequenceIterator(indexedSequence);
                while (iterator.source.hasNext()) {
                    Object preset = iterator.next();
                    map.put(((LensPreset) preset).identifier, preset);
                }
            } else {
                map = hs8.l;
            }
            LensIdFilter2 idFilter = new LensIdFilter2<>(id);
            // Requests are narrowed to this lens id, switched through ImagePickerStarter, and then
            // switched through MediaPickerRequestMapper, which receives this mapper, the filter
            // info and the preset map.
            Observable requests = new FilteredObservable<>(this.requestSource, idFilter).switchMap(ImagePickerStarter.instance).switchMap(new MediaPickerRequestMapper<>(this, info, map));
            SourcePairing sourcePairing = SourcePairing.INSTANCE;
            Preconditions6.describe(requests, "requests");
            // Each request stream is paired with errorSource by SourcePairing.zipPair before
            // images are resolved.
            Observable paired = sourcePairing.zipPair(requests, this.errorSource);
            jx0 debugTag = jx0.LOOKSERY;
            // The resolved stream is shared so that the two derived streams below read the same
            // results.
            Observable observable = paired.map(new LensImageResolver<>(map)).share();
            // distinctUntilChanged keeps repeated equal states from invoking SelectedStateMapper
            // again.
            ActionSource lensEventAction = observable.map(ResultStateMapper4.INSTANCE).distinctUntilChanged().switchMapAction(new SelectedStateMapper<>(this));
            Observable actionObs = observable.map(ResultMapper4.INSTANCE);
            return new SubscribeOnSource<>(actionObs, lensEventAction);
        }
        return LensResults.HIDDEN_RESULT;
    }

    public LensRequestMapper(nj2 networkClient, Observable requestSource, Observable responseSource, Observable errorSource) {
        this.networkClient = networkClient;
        this.requestSource = requestSource;
        this.responseSource = responseSource;
        this.errorSource = errorSource;
    }
}
