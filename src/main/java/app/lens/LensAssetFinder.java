/*
 * Searches the assets of the first RequestConfig in the input list for the one whose id equals the
 * stored LensId. The match is emitted as a single-item observable, or an empty observable when
 * nothing matches.
 */
package app.lens;

import java.util.Iterator;
import java.util.List;

public final class LensAssetFinder<T, R> implements Mapper2 {
    public final LensId assetId;

    public LensAssetFinder(LensId assetId) {
        this.assetId = assetId;
    }

    @Override
    public Object apply(Object obj) {
        List list = (List) obj;
        Preconditions6.checkNotNullParameter(list, "it");
        // Only element 0 is read; an empty list makes get throw IndexOutOfBoundsException.
        RequestConfig requestConfig = (RequestConfig) list.get(0);
        LensId id = this.assetId;
        // A null first element fails here with NullPointerException.
        requestConfig.getClass();
        Preconditions6.checkNotNullParameter(id, "assetId");
        Iterator<AssetsManifestItem> it = requestConfig.assets.iterator();
        AssetsManifestItem found = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            AssetsManifestItem next = it.next();
            // The first matching asset wins and the scan stops there.
            if (Preconditions6.areEqual(next.assetId, id)) {
                found = next;
                break;
            }
        }
        return found != null ? SourceObservable5.just(found) : EmptyObservable2.INSTANCE;
    }
}
