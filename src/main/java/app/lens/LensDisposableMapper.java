/*
 * Given the map of old disposables, builds one source per FilterRequest in entries and combines
 * them into a CompositeObservable, with ResourceResultMapper holding that map. An entry whose
 * contentUri is a ContentUri is looked up through the host's prehook chain and paired with its
 * request by PairMapper. Any other entry gets a ready value that pairs the request with a
 * Response2 carrying a28.INSTANCE as its disposable.
 */
package app.lens;

import com.belrorix.camerakit.internal.a28;
import com.belrorix.camerakit.internal.wq8;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.lens.gm1;
import app.lens.mk6;
import app.lens.ol5;
import app.lens.xn5;

public final class LensDisposableMapper<T, R> implements xn5 {

    public final List entries;
    public final PrehookSingleFactory host;

    @Override
    public Object a(Object input) {
        Map oldDisposables = (Map) input;
        ol5.i(oldDisposables, "oldDisposables");
        Iterable entries = this.entries;
        // The result list receives one source per entry, in the same order as entries.
        ArrayList mapped = new ArrayList<>(mk6.g(entries, 10));

        for (FilterRequest entry : (Iterable<FilterRequest>) entries) {
            DefaultsHolder contentUri = entry.contentUri;
            gm1 source;
            // The branch depends on the runtime type of contentUri; a null contentUri fails
            // instanceof and takes the else branch.
            if (contentUri instanceof ContentUri) {
                gm1 lookup = this.host.prehook.m.m.b((ContentUri) contentUri);
                PairMapper pairMapper = new PairMapper(entry);
                source = new MappedSource2(lookup, pairMapper);
            } else {
                boolean isContentArchive = entry.isContentArchive;
                a28 disposable = a28.INSTANCE;
                ol5.g(disposable, "Disposables.disposed()");
                Response2 response2 = new Response2(contentUri, isContentArchive, disposable);
                source = gm1.c(new wq8<>(entry, response2));
            }

            mapped.add(source);
        }

        // oldDisposables is not read here, only handed to ResourceResultMapper.
        ResourceResultMapper resultMapper = new ResourceResultMapper(oldDisposables);
        return new CompositeObservable<>(mapped, resultMapper);
    }

    public LensDisposableMapper(List entries, PrehookSingleFactory host) {
        this.entries = entries;
        this.host = host;
    }
}
