/*
 * On each invoke, starts observing lenses from the shared repository, using an AllItemsPage built
 * from its next-page trigger and the value 50.
 */
package com.belrorix.camerakit.internal;

import app.lens.LensRepository;
import app.lens.AllItemsPage;
import app.lens.ZeroArgFunction;

public final class FeedPageProvider extends Lambda2 implements ZeroArgFunction {
    public final LensRepository feedState;

    public FeedPageProvider(LensRepository feedState) {
        super(0);
        this.feedState = feedState;
    }

    @Override
    public Object invoke() {
        LensRepository feedState = this.feedState;
        return LensRepository.observeLenses(feedState, new AllItemsPage(feedState.nextPageTrigger, 50));
    }
}
