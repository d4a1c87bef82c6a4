/*
 * Lens data store backed by SharedPreferences that reads the stored bytes for a lens id on the io
 * scheduler; both constructor arguments are required.
 */
package app.lens;

import android.content.SharedPreferences;

import com.belrorix.camerakit.internal.jx0;

public final class SharedPreferencesStore implements LensDataStore {
    public final QualifiedSchedulers schedulers;
    public final SharedPreferences preferences;

    public SharedPreferencesStore(SharedPreferences sharedPreferences, QualifiedSchedulers qualifiedSchedulers) {
        Preconditions6.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Preconditions6.checkNotNullParameter(qualifiedSchedulers, "qualifiedSchedulers");
        this.preferences = sharedPreferences;
        this.schedulers = qualifiedSchedulers;
    }

    /**
     * Returns a single that runs StoredBytesCallable for the id on the io scheduler each time it
     * is subscribed; a null id fails at once.
     */
    public Observable<byte[]> load(LensId id) {
        Preconditions6.checkNotNullParameter(id, "id");
        StoredBytesCallable callable = new StoredBytesCallable<>(this, id);
        Observable single = new SingleFromCallable<>(callable).subscribeOn(schedulers.io());
        Preconditions6.checkNotNullExpressionValue(single, "Single\n            .from\u2026qualifiedSchedulers.io())");
        jx0 tag = jx0.LOOKSERY;
        return single;
    }
}
