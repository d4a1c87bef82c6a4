/*
 * Finds the selected lens and returns it wrapped in an OptionalValue if it passes the sponsored
 * social-unlock filter, or returns an empty value otherwise.
 */
package app.lens;

import java.util.Iterator;

import com.belrorix.camerakit.internal.OptionalValue;

public final class SponsoredUnlockFinder<T, R> implements Mapper2 {
    public static final SponsoredUnlockFinder INSTANCE = new SponsoredUnlockFinder();

    // Finds the selected lens if it is a sponsored lens unlocked through social sharing.
    @Override
    public Object apply(Object obj) {
        Object found;
        WithSelectedLens selection = (WithSelectedLens) obj;
        Preconditions6.checkParameterNotNull(selection, "it");
        Iterator<Lens2> it = selection.getLenses().iterator();
        // The first lens whose id matches and passes the filter ends the loop. If a lens has a
        // matching id but fails the filter, the search goes on.
        while (true) {
            if (!it.hasNext()) {
                // found is cleared on exhaustion so that the last lens examined is not returned,
                // and the result becomes empty.
                found = null;
                break;
            }
            found = it.next();
            Lens2 lens2 = (Lens2) found;
            // The ids are compared with areEqual rather than ==.
            if (Preconditions6.areEqual(lens2.id, selection.lensId)) {
                LensFilterRef filterRef = LensFilters.INSTANCE;
                Preconditions6.checkParameterNotNull(lens2, "$this$isSponsoredSocialUnlocked");
                if (LensFilters.defaultFilter.test(lens2).booleanValue()) {
                    break;
                }
            }
        }
        return OptionalValue.ofNullable(found);
    }
}
