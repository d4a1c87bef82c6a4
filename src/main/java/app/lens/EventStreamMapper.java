/*
 * Maps an input request into a paged media stream. The kind of media is chosen from the concrete
 * type of the stored provider. An Observable built by CameraKitSource from the input and a b_2
 * holder for that kind is then flat-mapped through QueryNextPageMapper, which gets this mapper.
 */
package app.lens;

import java.util.Set;

public final class EventStreamMapper<T, R> implements Mapper2 {
    public final ProviderBase source;

    @Override
    public Object map(Object obj) {
        com.belrorix.camerakit.e_2.a_2 input = (com.belrorix.camerakit.e_2.a_2) obj;
        Preconditions6.checkNotNull(input, "input");
        ProviderBase provider = source;
        Set<String> set = MediaUtils.SUPPORTED_SCHEMES;
        // The instanceof checks are tried in order: AllMediasPage2, then WithFaces, then
        // VideosState. Any other provider gets the a_5 default. A provider matching more than one
        // type takes the first match.
        com.belrorix.camerakit.e_2.a_2.a_3.a_4 mediaType = provider instanceof AllMediasPage2 ? com.belrorix.camerakit.e_2.a_2.a_3.a_4.b_2.a_5.a
                : provider instanceof WithFaces ? com.belrorix.camerakit.e_2.a_2.a_3.a_4.b_2.b_3.a
                : provider instanceof VideosState ? com.belrorix.camerakit.e_2.a_2.a_3.a_4.c_2.a_5.a
                : com.belrorix.camerakit.e_2.a_2.a_3.a_4.a_5.a;

        com.belrorix.camerakit.e_2.a_2.a_3.b_2 mediaItems =
                new com.belrorix.camerakit.e_2.a_2.a_3.b_2(mediaType);

        Observable2 observable = Observable2.create(new CameraKitSource(input, mediaItems));
        Preconditions6.checkNotNullExpressionValue(observable, "Observable.create { emit\u2026r).toDisposable()\n    )\n}");
        // The flatMap result is what callers receive in place of the raw CameraKitSource stream.
        Observable2 map = observable.flatMap(new QueryNextPageMapper(this));
        return map;
    }


    public EventStreamMapper(ProviderBase source) {
        this.source = source;
    }
}
