/*
 * ww1 builder subclass seeded with LensSearchQuery's default instance, from which new queries
 * start.
 */
package app.lens;

public final class LensSearchRequest extends ww1<LensSearchQuery, LensSearchRequest> {

    public LensSearchRequest() {
        super(LensSearchQuery.getDefaultInstance());
    }
}
