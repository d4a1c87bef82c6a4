/*
 * Turns a pair of lens display state and attribution flag into a result for the UI. A NoneState13
 * state yields the shared NoOpHandler3. A VisibleState yields either attribution details or an
 * icon-only result for its lens, chosen by the flag. Any other state kind throws
 * UnknownResultException.
 */
package app.lens;

import com.belrorix.camerakit.internal.Pair2;
import com.belrorix.camerakit.internal.UnknownResultException;

public final class AttributionActionMapper<T, R> implements xn5 {
    public static final AttributionActionMapper INSTANCE = new AttributionActionMapper();

    @Override
    public Object a(Object o) {
        SimpleBase2 origin;
        Pair2 pair = (Pair2) o;
        Preconditions6.i(pair, "<name for destructuring parameter 0>");
        ContextBase5 secondState = (ContextBase5) pair.l;
        Boolean withAttribution = (Boolean) pair.m;
        if (secondState instanceof NoneState13) {
            origin = NoOpHandler3.INSTANCE;
        } else {
            // Only the two known state kinds are handled, so a new state subclass needs its own
            // branch here or it throws.
            if (!(secondState instanceof VisibleState)) {
                throw new UnknownResultException();
            }
            RequestConfig lens = ((VisibleState) secondState).lens;
            Preconditions6.g(withAttribution, "withAttribution");
            if (withAttribution) {
                LensId lensId = lens.a;
                String lensName = lens.d;
                CommunityInfo communityInfo = lens.l;
                // A creator name is passed only for community lenses; for any other lens the
                // creator argument is null.
                if (!communityInfo.isCommunity) {
                    communityInfo = null;
                }
                return new WithAttribution(lensId, lensName, communityInfo != null ? communityInfo.creatorDisplayUserName : null);
            }
            // Reached only when the flag is false: just the lens id is kept, so name and creator
            // are dropped.
            origin = new IconOnlyLens(lens.a);
        }
        return origin;
    }
}
